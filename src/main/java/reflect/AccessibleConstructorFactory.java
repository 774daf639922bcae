/*
 * Like its parent, but marks the no-argument constructor accessible so even a private constructor
 * can be called.
 */
package reflect;

public class AccessibleConstructorFactory<T> extends ConstructorFactory<T>
{

    public AccessibleConstructorFactory(Class<T> type)
    {
        super(type);
        if(constructor != null)
        {
            constructor.setAccessible(true);
        }
    }
}

/*
 * Resolves the declared ObjectInputStream.newInstance(Class, Class) once per instantiator and
 * opens it with setAccessible, so a missing method or refused access fails at construction as an
 * InstantiatorException. Each newInstance call then invokes it with the target type and
 * Object.class and casts the result to T.
 */
package instantiator;

import exceptions.InstantiatorException;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

/**
 * Creates instances through the private ObjectInputStream.newInstance(Class, Class),
 * running only Object's constructor.
 */
public class ObjectInputStreamInstantiator<T> implements Instantiator<T> {

    private final Class<T> type;
    private final Method newInstanceMethod;

    public ObjectInputStreamInstantiator(final Class<T> type) {
        this.type = type;
        newInstanceMethod = findNewInstanceMethod();
    }

    private static Method findNewInstanceMethod() {
        try {
            final Method newInstanceMethod = ObjectInputStream.class
                    .getDeclaredMethod("newInstance", Class.class, Class.class);
            newInstanceMethod.setAccessible(true);
            return newInstanceMethod;
        } catch (final RuntimeException e) {
            throw new InstantiatorException(e);
        } catch (final NoSuchMethodException e) {
            throw new InstantiatorException(e);
        }
    }

    @Override
    public T newInstance() {
        try {
            // Invoking with a null receiver requires the looked-up method to be static; reflection
            // errors and a failed cast are all wrapped below.
            return this.type.cast(newInstanceMethod.invoke(null, this.type, Object.class));
        } catch (final Exception e) {
            throw new InstantiatorException(e);
        }
    }
}

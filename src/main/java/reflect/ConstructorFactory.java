/*
 * Creates instances of a type through its declared no-argument constructor, looked up once when
 * the factory is built. Any failure in the lookup, such as a type without such a constructor, or
 * in construction, including an exception thrown by the constructor itself, is rethrown wrapped in
 * an InstantiatorException, so callers handle a single unchecked type.
 */
package reflect;

import java.lang.reflect.Constructor;

import exceptions.InstantiatorException;
import instantiator.Instantiator;

public class ConstructorFactory<T> implements Instantiator<T> {
   protected Constructor<T> constructor;

   public ConstructorFactory(Class<T> type) {
      try {
         constructor = type.getDeclaredConstructor();
      } catch (Exception e) {
         throw new InstantiatorException(e);
      }
   }

   @Override
   public T newInstance()
   {
      try {
         return constructor.newInstance();
      } catch (Exception e) {
         throw new InstantiatorException(e);
      }
   }
}

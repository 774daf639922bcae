/*
 * Creates objects of the given type through ObjectStreamClass reflection, using a long constructor
 * id. The constructor first resolves the declared newInstance(Class, long) and then calls the
 * declared getConstructorId(Class) with Object.class. It makes each member accessible and wraps
 * every lookup, access, invocation or runtime failure in InstantiatorException. newInstance later
 * passes the target type and the cached Long id to the resolved method and casts the result to T.
 */
package instantiator;

import exceptions.InstantiatorException;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instances through the private ObjectStreamClass.newInstance(Class, long),
 * using the long constructor id of Object.
 */
public class ObjectStreamLongInstantiator<T> implements Instantiator<T> {

    private final Class<T> type;
    private final Method newInstanceMethod;
    private final Long constructorId;

    public ObjectStreamLongInstantiator(final Class<T> type) {
        this.type = type;
        newInstanceMethod = findNewInstanceMethod();
        constructorId = findConstructorId();
    }

    private static Long findConstructorId() {
        try {
            final Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId",
                    Class.class);
            getConstructorId.setAccessible(true);
            // A non-Long result fails this cast with ClassCastException, caught by the
            // RuntimeException branch; InvocationTargetException means getConstructorId itself
            // threw.
            return (Long) getConstructorId.invoke(null, Object.class);
        } catch (final RuntimeException e) {
            throw new InstantiatorException(e);
        } catch (final NoSuchMethodException e) {
            throw new InstantiatorException(e);
        } catch (final IllegalAccessException e) {
            throw new InstantiatorException(e);
        } catch (final InvocationTargetException e) {
            throw new InstantiatorException(e);
        }
    }

    private static Method findNewInstanceMethod() {
        try {
            final Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class,
                    long.class);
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
            // Method.invoke unboxes the Long id to match the long parameter; every failure,
            // including a failed cast to T, is rethrown as InstantiatorException.
            return this.type.cast(newInstanceMethod.invoke(null, this.type, constructorId));
        } catch (final Exception e) {
            throw new InstantiatorException(e);
        }
    }
}

/*
 * Builds instances through two declared ObjectStreamClass members: getConstructorId(Class), called
 * once with Object.class to get an int id, and newInstance(Class, int), which each newInstance
 * call invokes with the target type and that id. The constructor looks up both members and makes
 * them accessible, so a lookup or access failure surfaces there as an InstantiatorException rather
 * than on first use. The method and the id are then reused unchanged for every instance.
 */
package instantiator;

import exceptions.InstantiatorException;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instances through the private ObjectStreamClass.newInstance(Class, int),
 * using the int constructor id of Object.
 */
public class ObjectStreamIntInstantiator<T> implements Instantiator<T> {

    private final Class<T> type;
    private final Method newInstanceMethod;
    private final Integer constructorId;

    public ObjectStreamIntInstantiator(final Class<T> type) {
        this.type = type;
        newInstanceMethod = findNewInstanceMethod();
        // Runs after the method lookup, so if newInstance(Class, int) is missing, getConstructorId
        // is never tried.
        constructorId = findConstructorId();
    }

    private static Integer findConstructorId() {
        try {
            final Method getConstructorId = ObjectStreamClass.class
                    .getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            // If the id comes back as anything other than an Integer, the cast throws
            // ClassCastException, which the RuntimeException branch wraps.
            return (Integer) getConstructorId.invoke(null, Object.class);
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
            final Method newInstanceMethod = ObjectStreamClass.class
                    .getDeclaredMethod("newInstance", Class.class, int.class);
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
            // Method.invoke unboxes the Integer id to match the int parameter.
            return this.type.cast(newInstanceMethod.invoke(null, this.type, constructorId));
        } catch (final Exception e) {
            throw new InstantiatorException(e);
        }
    }
}

/*
 * Checks the constructor-based factories and the stream instantiators against two nested classes.
 * Hidden has only a private no-arg constructor, and NeedsArgument has none. Every failure is
 * expected as InstantiatorException.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import exceptions.InstantiatorException;
import instantiator.ObjectInputStreamInstantiator;
import instantiator.ObjectStreamIntInstantiator;
import instantiator.ObjectStreamLongInstantiator;
import org.junit.Test;

/** Instantiation through the no-arg constructor, and its failures. */
public class ConstructorFactoryTest {

    /**
     * The field is set only inside the constructor, so its value proves the constructor ran.
     */
    static class Hidden {
        final String made;

        private Hidden() {
            made = "by constructor";
        }
    }

    /**
     * Only an int constructor exists, so a no-arg lookup finds nothing.
     */
    static class NeedsArgument {
        NeedsArgument(int value) {
        }
    }

    @Test
    public void accessibleFactoryRunsPrivateConstructor() {
        Hidden hidden = new AccessibleConstructorFactory<>(Hidden.class).newInstance();
        assertEquals("by constructor", hidden.made);
    }

    @Test
    public void failuresComeAsInstantiatorException() {
        // The failure comes when the factory is built, before any newInstance call.
        assertThrows(InstantiatorException.class, () -> new ConstructorFactory<>(NeedsArgument.class));
        // without setAccessible the private constructor refuses the call
        assertThrows(InstantiatorException.class, () -> new ConstructorFactory<>(Hidden.class).newInstance());
    }

    @Test
    public void androidRuntimeInstantiatorsFailOnThisJvm() {
        // Each of these three instantiators fails while being constructed on this JVM.
        assertThrows(InstantiatorException.class, () -> new ObjectStreamIntInstantiator<>(Hidden.class));
        assertThrows(InstantiatorException.class, () -> new ObjectStreamLongInstantiator<>(Hidden.class));
        assertThrows(InstantiatorException.class, () -> new ObjectInputStreamInstantiator<>(Hidden.class));
    }
}

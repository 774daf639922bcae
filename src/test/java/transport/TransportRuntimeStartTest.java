package transport;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The transport runtime's error paths, on a runtime that was never initialized (no Robolectric: a fresh class loader). */
public class TransportRuntimeStartTest {

    @Test
    public void refusesUseBeforeInitializeAndANullContext() {
        assertThrows(IllegalStateException.class, TransportRuntime::getInstance);
        assertThrows(NullPointerException.class, () -> TransportRuntime.initialize(null));
        assertThrows(IllegalStateException.class, TransportRuntime::getInstance);
    }
}

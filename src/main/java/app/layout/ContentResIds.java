/*
 * Holds one int constant, set in a static block so callers don't inline it.
 */
package app.layout;

public final class ContentResIds {

    public static final int contentResId;

    static {
        contentResId = 2130903632;
    }
}

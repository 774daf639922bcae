/*
 * Holds a name with an on/off state, both fixed at construction and only read back afterwards.
 */
package app.home;

public class NamedFlag {

    private String name;
    private boolean enabled;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

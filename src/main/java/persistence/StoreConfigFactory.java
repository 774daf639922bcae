/*
 * Supplies a new, empty StoreConfig on each get(); create takes no inputs.
 */
package persistence;

import inject.Factory;

public final class StoreConfigFactory implements Factory<StoreConfig> {

    public static StoreConfigFactory create() {
        return new StoreConfigFactory();
    }

    @Override
    public StoreConfig get() {
        return new StoreConfig();
    }
}

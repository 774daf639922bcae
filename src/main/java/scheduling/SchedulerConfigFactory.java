/*
 * Supplies a new SchedulerConfig on each get(); the clock provider given to create is neither kept
 * nor read.
 */
package scheduling;

import clock.Clock;

import inject.Factory;

import jobs.SchedulerConfig;

import providers.Provider;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {

    public static SchedulerConfigFactory create(Provider<Clock> clockProvider) {
        return new SchedulerConfigFactory();
    }

    @Override
    public SchedulerConfig get() {
        return new SchedulerConfig();
    }
}

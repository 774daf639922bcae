/*
 * Supplies a new WorkScheduler on each get(). create ignores all four arguments, so the scheduler
 * gets none of the context, store, config or clock.
 */
package scheduling;

import android.content.Context;

import clock.Clock;

import inject.Factory;

import jobs.WorkScheduler;

import providers.Provider;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {

    public static WorkSchedulerFactory create(
            Provider<Context> contextProvider,
            Provider<?> eventStoreProvider,
            SchedulerConfigFactory schedulerConfigFactory,
            Provider<Clock> clockProvider) {
        return new WorkSchedulerFactory();
    }

    @Override
    public WorkScheduler get() {
        return new WorkScheduler();
    }
}

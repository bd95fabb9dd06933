package app.core.schedule;

import h.a.o_2;

/**
 * Supplies the scheduler that use cases deliver results on.
 */
public interface SchedulerProvider {

    o_2 scheduler();
}

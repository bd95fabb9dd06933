/*
 * Supplies the Scheduler on which the use case classes observe and deliver their results.
 */
package app.core.schedule;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler scheduler();
}

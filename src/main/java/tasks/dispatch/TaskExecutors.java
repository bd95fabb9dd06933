/*
 * Holds one shared executor that runs each Runnable synchronously on the calling thread, with no
 * queue and no thread switch.
 */
package tasks.dispatch;

import java.util.concurrent.Executor;

/**
 * The executor the dispatchers forward an inner task's outcome on: it runs each listener at once,
 * on the thread that completes the task (Play services keeps its own such executor internal).
 */
final class TaskExecutors {

  static final Executor listenerExecutor = Runnable::run;

  private TaskExecutors() {
  }
}

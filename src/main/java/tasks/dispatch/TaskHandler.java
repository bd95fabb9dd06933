/*
 * Common contract for the handlers: onComplete receives the finished task, and cancel is meant to
 * stop further callbacks.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.Task;

interface TaskHandler<TResult> {
  void onComplete(Task<TResult> task);

  void cancel();
}

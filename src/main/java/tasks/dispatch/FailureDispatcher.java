/*
 * Passes a failed task's exception to an OnFailureListener on a chosen executor, and cancel can
 * drop that listener at any time. onComplete screens out successful and canceled tasks, then
 * queues a FailureRunnable, which checks the listener again under the shared lock before calling
 * it.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class FailureDispatcher<TResult> implements TaskHandler<TResult> {

  private final Executor executor;

  final Object lock = new Object();
  @GuardedBy("mLock")
  OnFailureListener failureListener;

  public FailureDispatcher(Executor executor, OnFailureListener failureListener) {
    this.executor = executor;
    this.failureListener = failureListener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }

    // Skips queuing work once cancel has cleared the listener. FailureRunnable repeats the check
    // because cancel can run between here and execution.
    synchronized (lock) {
      if (failureListener == null) {
        return;
      }
    }

    executor.execute(new FailureRunnable(this, task));
  }

  @Override
  public final void cancel() {
    synchronized (lock) {
      // Any runnable that is already queued, or queued later, then finds null and does nothing.
      failureListener = null;
    }
  }
}

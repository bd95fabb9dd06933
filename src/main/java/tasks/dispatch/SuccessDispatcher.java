/*
 * Passes a successful task's result to an OnSuccessListener on a chosen executor, and cancel can
 * drop that listener at any time. Failed and canceled tasks are ignored. A SuccessRunnable
 * re-reads the listener under the shared lock before calling it.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class SuccessDispatcher<TResult> implements TaskHandler<TResult> {

  private final Executor executor;

  final Object lock = new Object();
  @GuardedBy("mLock")
  OnSuccessListener<? super TResult> successListener;

  public SuccessDispatcher(Executor executor,
      OnSuccessListener<? super TResult> successListener) {
    this.executor = executor;
    this.successListener = successListener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (task.isSuccessful()) {
      // Avoids queuing work after cancel. SuccessRunnable checks again, since cancel may run
      // before the executor gets to it.
      synchronized (lock) {
        if (successListener == null) {
          return;
        }
      }

      executor.execute(new SuccessRunnable(this, task));
    }
  }

  @Override
  public final void cancel() {
    synchronized (lock) {
      // Queued runnables then see null and skip the callback.
      successListener = null;
    }
  }
}

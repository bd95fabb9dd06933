/*
 * Runs on the dispatcher's executor and calls its listener with the task's result, unless cancel
 * has already cleared the listener.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.Task;

final class SuccessRunnable implements Runnable {
  private final SuccessDispatcher mSuccessDispatcher;
  private final Task mTask;

  SuccessRunnable(SuccessDispatcher successDispatcher, Task task) {
    mSuccessDispatcher = successDispatcher;
    mTask = task;
  }

  @Override
  public final void run() {
    // Holding the lock during onSuccess makes cancel wait until the callback returns.
    synchronized (mSuccessDispatcher.lock) {
      if (mSuccessDispatcher.successListener != null) {
        mSuccessDispatcher.successListener.onSuccess(mTask.getResult());
      }
    }
  }
}

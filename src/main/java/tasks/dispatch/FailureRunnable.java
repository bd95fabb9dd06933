/*
 * Runs on the dispatcher's executor and calls its listener with the task's exception, unless
 * cancel has already cleared the listener.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.Task;

final class FailureRunnable implements Runnable {
  private final FailureDispatcher mFailureDispatcher;
  private final Task mTask;

  FailureRunnable(FailureDispatcher failureDispatcher, Task task) {
    mFailureDispatcher = failureDispatcher;
    mTask = task;
  }

  @Override
  public final void run() {
    // The listener runs while the lock is held, so cancel blocks until onFailure returns.
    synchronized (mFailureDispatcher.lock) {
      if (mFailureDispatcher.failureListener != null) {
        mFailureDispatcher.failureListener.onFailure(mTask.getException());
      }
    }
  }
}

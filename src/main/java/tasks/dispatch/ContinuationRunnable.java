/*
 * Calls the continuation with the completed source task and routes the outcome to the forwarder
 * that created this runnable. A thrown exception or a null result settles the forwarder's
 * completion source at once. Otherwise the returned task settles it later through listeners.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
  private final ContinuationForwarder mContinuationForwarder;
  private final Task mTask;

  ContinuationRunnable(ContinuationForwarder forwarder, Task task) {
    mContinuationForwarder = forwarder;
    mTask = task;
  }

  @Override
  public final void run() {
    Task nextTask;
    try {
      nextTask = (Task) mContinuationForwarder.continuation.then(mTask);
    } catch (RuntimeExecutionException failure) {
      Throwable cause = failure.getCause();
      if (cause instanceof Exception) {
        mContinuationForwarder.onFailure((Exception) cause);
      } else {
        mContinuationForwarder.onFailure(failure);
      }
      return;
    } catch (CancellationException e) {
      mContinuationForwarder.onCanceled();
      return;
    } catch (Exception e) {
      mContinuationForwarder.onFailure(e);
      return;
    }
    // A null result becomes a failure here instead of a NullPointerException thrown by the
    // listener calls below.
    if (nextTask == null) {
      mContinuationForwarder.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }

    // Forward the outcome of the continuation's task to the completion source.
    Executor executor = TaskExecutors.listenerExecutor;
    // All three listeners are the same forwarder, so whichever outcome the returned task reaches
    // settles the completion source.
    nextTask.addOnSuccessListener(executor, mContinuationForwarder);
    nextTask.addOnFailureListener(executor, mContinuationForwarder);
    nextTask.addOnCanceledListener(executor, mContinuationForwarder);
  }
}

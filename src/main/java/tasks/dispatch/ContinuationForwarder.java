/*
 * Runs a task-returning continuation on a given executor once a source task completes, then copies
 * the outcome of the returned task into a TaskCompletionSource. onComplete hands the source task
 * to a ContinuationRunnable. That runnable calls the continuation and registers this same object
 * as success, failure and canceled listener on the returned task. onSuccess, onFailure and
 * onCanceled then settle completionSource.
 */
package tasks.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

final class ContinuationForwarder<TResult, TContinuationResult>
    implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>,
    TaskHandler<TResult> {

  /**
   * Runs only the continuation; callbacks from the returned task arrive on
   * TaskExecutors.listenerExecutor instead.
   */
  private final Executor executor;
  /**
   * Package-private so that ContinuationRunnable can call it directly.
   */
  final Continuation<TResult, TContinuationResult> continuation;
  private final TaskCompletionSource<TContinuationResult> completionSource;

  public ContinuationForwarder(Executor executor,
      Continuation<TResult, TContinuationResult> continuation,
      TaskCompletionSource<TContinuationResult> completionSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = completionSource;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // The continuation runs on the executor, not on the thread that completed the source task.
    executor.execute(new ContinuationRunnable(this, task));
  }

  @Override
  public final void onCanceled() {
    // Play services' public TaskCompletionSource cannot be marked canceled, so the cancellation
    // reaches it as a CancellationException.
    completionSource.setException(new java.util.concurrent.CancellationException());
  }

  @Override
  public final void onFailure(Exception exception) {
    // TaskCompletionSource rejects a second outcome, so each forwarder must settle its source
    // once, by exactly one of these callbacks.
    completionSource.setException(exception);
  }

  @Override
  public final void cancel() {
    // Every call throws, so unlike the success and failure dispatchers this handler cannot be
    // detached once it is registered.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    completionSource.setResult(result);
  }
}

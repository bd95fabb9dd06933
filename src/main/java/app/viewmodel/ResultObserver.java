/*
 * Lets one subscriber class serve both Observable and Maybe sources: an Observable's values go
 * through onNext to onSuccess, so each value is handled like a single result.
 */
package app.viewmodel;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;

/**
 * A subscriber that waits for one result. The view models' single-result subscribers extend it so
 * that an Observable or Maybe use case can hand its value to onSuccess; the completion
 * that follows an Observable's value adds nothing.
 */
abstract class ResultObserver<T> implements Observer<T>, MaybeObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * A Maybe that completes empty calls only this, so the subscriber's last posted state,
     * loading, stays in place.
     */
    @Override
    public void onComplete() {
    }
}

/*
 * Sends a time clock action through TimeClockUseCase and publishes loading, success or error for
 * it on one LiveData. Each clockIn call gets a new subscriber but shares one Resource, so states
 * from overlapping calls land on the same stream in the order they arrive.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.TimeClock;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.timeclock.TimeClockUseCase;
import app.viewmodel.resource.Resource;

public class TimeClockViewModel extends ViewModel {

    /**
     * The field is public as well as returned read-only by getTimeClockLiveData, so outside code
     * can also set values on it.
     */
    public MutableLiveData<Resource<TimeClock>> timeClockLiveData = new MutableLiveData<>();
    public Resource<TimeClock> timeClockResource = new Resource<>();
    private TimeClockUseCase timeClockUseCase;

    TimeClockViewModel(TimeClockUseCase timeClockUseCase) {
        this.timeClockUseCase = timeClockUseCase;
    }

    public LiveData<Resource<TimeClock>> getTimeClockLiveData() {
        return timeClockLiveData;
    }

    public void clockIn(String action) {
        // The action string is the only parameter and is passed on unchecked.
        timeClockUseCase.execute(new TimeClockSubscriber(), timeClockUseCase.new TimeClockGetParams(action));
    }

    class TimeClockSubscriber implements SingleObserver<TimeClock> {

        @Override
        public void onSubscribe(Disposable d) {
            // Loading is posted on subscribe, before the use case's result arrives.
            timeClockLiveData.setValue(timeClockResource.loading());
        }

        @Override
        public void onSuccess(TimeClock timeClock) {
            timeClockLiveData.setValue(timeClockResource.success(timeClock));
        }

        @Override
        public void onError(Throwable e) {
            // Only the exception's message is kept in the error state.
            timeClockLiveData.setValue(timeClockResource.error(e.getMessage()));
        }
    }
}

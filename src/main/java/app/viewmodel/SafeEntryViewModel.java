/*
 * Lets a screen fetch, save and delete a SafeEntry through three use cases. The fetch use case is
 * held as getSafeEntryUseCase, the save one as editSafeEntryUseCase and the delete one as
 * updateSafeEntryUseCase. A fetch goes through loadSafeEntry and publishes loading, then the entry
 * or the error, on safeEntryLiveData. A save goes through editSafeEntry and publishes loading,
 * then a status string or the error, on statusLiveData. A delete goes through updateSafeEntry and
 * only writes log lines, so no LiveData changes.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quavorio.individual.domain.model.SafeEntry;

import app.mobile.client.core.usecase.safeentry.SafeEntrySaveUseCase;
import app.mobile.client.core.usecase.safeentry.SafeEntryFetchUseCase;
import app.mobile.client.core.usecase.safeentry.SafeEntryDeleteUseCase;
import app.viewmodel.resource.Resource;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public class SafeEntryViewModel extends ViewModel {

    /**
     * Each stream reuses one Resource to build its loading, success and error states.
     */
    private MutableLiveData<Resource<String>> statusLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<SafeEntry>> safeEntryLiveData = new MutableLiveData<>();
    private Resource<String> statusResource = new Resource<>();
    private Resource<SafeEntry> safeEntryResource = new Resource<>();

    private SafeEntryFetchUseCase getSafeEntryUseCase;
    private SafeEntrySaveUseCase editSafeEntryUseCase;
    private SafeEntryDeleteUseCase updateSafeEntryUseCase;

    /**
     * Public, and SafeEntryViewModelFactory supplies the three use cases in this same fetch, save,
     * delete order.
     */
    public SafeEntryViewModel(SafeEntryFetchUseCase getSafeEntryUseCase, SafeEntrySaveUseCase editSafeEntryUseCase,
                              SafeEntryDeleteUseCase updateSafeEntryUseCase) {

        this.getSafeEntryUseCase = getSafeEntryUseCase;
        this.editSafeEntryUseCase = editSafeEntryUseCase;
        this.updateSafeEntryUseCase = updateSafeEntryUseCase;
    }

    public MutableLiveData<Resource<SafeEntry>> getSafeEntryLiveData() {
        return safeEntryLiveData;
    }

    /**
     * The result, or the error, arrives on safeEntryLiveData.
     */
    public void loadSafeEntry(String userGUID, String companyGUID) {
        // The user and company GUIDs go to the fetch params in that order.
        getSafeEntryUseCase.execute(new SafeEntryObserver(), getSafeEntryUseCase.new SafeEntryFetchParams(userGUID,companyGUID));
    }

    public MutableLiveData<Resource<String>> getStatusLiveData() {
        return statusLiveData;
    }

    public void editSafeEntry(SafeEntry safeEntry, String remark) {
        // The resulting status string, or the error, arrives on statusLiveData.
        editSafeEntryUseCase.execute(new SafeEntryStringObserver(), editSafeEntryUseCase.new SafeEntrySaveParams(safeEntry,remark));
    }

    public void updateSafeEntry(SafeEntry safeEntry) {
        // Despite the method name, this runs the delete use case, and UpdateSafeEntryObserver only
        // logs its outcome.
        updateSafeEntryUseCase.execute(new UpdateSafeEntryObserver(), updateSafeEntryUseCase.new SafeEntryDeleteParams(safeEntry));
    }

    class SafeEntryObserver implements MaybeObserver<SafeEntry> {
        @Override
        public void onError(Throwable e) {
            // The stack trace is printed before the error reaches observers.
            e.printStackTrace();
            safeEntryLiveData.setValue(safeEntryResource.error(e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
            // Loading is published as soon as the fetch subscribes, before any result arrives.
            safeEntryLiveData.setValue(safeEntryResource.loading());
        }

        @Override
        public void onSuccess(SafeEntry safeEntry) {
            safeEntryLiveData.setValue(safeEntryResource.success(safeEntry));
        }
    }

    class SafeEntryStringObserver implements MaybeObserver<String> {
        @Override
        public void onError(Throwable e) {
            statusLiveData.setValue(statusResource.error(e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
            statusLiveData.setValue(statusResource.loading());
        }

        /**
         * The status string is passed through unchanged as the success data.
         */
        @Override
        public void onSuccess(String Status) {
            statusLiveData.setValue(statusResource.success(Status));
        }
    }

    /**
     * A CompletableObserver has no value to publish, so its subscribe, completion and error
     * callbacks each only write a log line.
     */
    private class UpdateSafeEntryObserver implements CompletableObserver {

        @Override
        public void onError(Throwable e) {
            Log.e("Error Update Safe Entry","Error");

        }

        @Override
        public void onComplete() {
            Log.e("TAG", "Update Safe Entry *****  Success");

        }

        @Override
        public void onSubscribe(Disposable d) {
            Log.e("TAG", "Update Safe Entry *****  Subscribe");

        }
    }

}

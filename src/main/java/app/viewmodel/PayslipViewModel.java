/*
 * Loads a user's payslip history and downloads payslip files for the UI. loadSession or refresh
 * asks the session use case for the current session, and its observer stores it in sessionState
 * before requesting history, so history always follows a session fetch. History results go to two
 * streams: a status Resource and the PayslipHistory value itself. File downloads push the raw HTTP
 * response into downloadResult and report completion or failure separately through downloadStatus.
 * A static selectedPayslipId is shared by every instance.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payroll.DocumentUseCase;
import app.payroll.PayslipHistoryUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.PayslipHistory;
import com.quavorio.individual.domain.model.Session;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class PayslipViewModel extends ViewModel {
    private PayslipHistoryUseCase payslipRepository;
    private SessionRefreshUseCase sessionRepository;
    private DocumentUseCase downloadFileRepository;
    private MutableLiveData<Resource<Void>> downloadStatus;
    private MutableLiveData<PayslipHistory> payslipHistory;
    private MutableLiveData<Resource<Void>> payslipHistoryStatus;
    private MutableLiveData<Response<ResponseBody>> downloadResult;

    /**
     * Success is always posted with null data, since the history itself travels on payslipHistory.
     */
    private Resource<Void> payslipHistoryStatusValue = new Resource<>();
    /**
     * Only its data field is used, as a holder for the last session; it is never posted to
     * LiveData.
     */
    private Resource<Session> sessionState = new Resource<>();

    /**
     * Static, so the selection outlives any one view model and is seen by every caller of the
     * static accessors; it starts as an empty string.
     */
    private static String selectedPayslipId = "";

    public PayslipViewModel(PayslipHistoryUseCase payslipRepository, SessionRefreshUseCase sessionRepository,DocumentUseCase downloadFileRepository, SignOutUseCase signOutUseCase) {
        new MutableLiveData<>();
        payslipHistory = new MutableLiveData<>();
        payslipHistoryStatus = new MutableLiveData<>();
        downloadStatus = new MutableLiveData<>();
        downloadResult = new MutableLiveData<>();
        this.payslipRepository = payslipRepository;
        this.sessionRepository = sessionRepository;
        this.downloadFileRepository = downloadFileRepository;
    }

    public static String getSelectedPayslipId(){
        return selectedPayslipId;
    }

    public static void setSelectedPayslipId(String payslipId){
        selectedPayslipId = payslipId;
    }

    public void loadSession() {
        sessionRepository.execute(new PayslipSessionSubscriber(), null);
    }


    /**
     * Dereferences sessionState.data for the key, so it must run only after
     * PayslipSessionSubscriber has stored a session; offset and ordering pass through as strings.
     */
    public void loadPayslipHistory(String offset, String ordering) {
        payslipRepository.execute(new PayslipHistorySubscriber(), payslipRepository.new PayslipHistoryParams(sessionState.data.keyID , offset, ordering));
    }
    /**
     * Restarts the whole chain: session first, then history from offset "0".
     */
    public void refresh() {
        loadSession();
    }

    /**
     * Downloads use a DisposableSubscriber rather than a SingleObserver, so results arrive through
     * onNext and the outcome through onError or onComplete.
     */
    public void downloadFile(String id){
        downloadFileRepository.execute(new DownloadFileSubscriber(),downloadFileRepository.new DocumentParams(id));
    }

    public MutableLiveData<Resource<Void>> getDownloadStatus() {
        return downloadStatus;
    }
    public MutableLiveData<PayslipHistory> getPayslipHistory() {
        return payslipHistory;
    }
    public MutableLiveData<Response<ResponseBody>> getDownloadResult() { return downloadResult;}

    /**
     * Posts loading, then either an error status or a success status followed by the history
     * value, so status observers see success just before getPayslipHistory changes.
     */
    class PayslipHistorySubscriber implements SingleObserver<PayslipHistory> {
        @Override
        public void onError(Throwable e) {
            payslipHistoryStatus.setValue(payslipHistoryStatusValue.error(e.getMessage()));
        }

        @Override
        public void onSuccess(PayslipHistory payslipHistory) {
            payslipHistoryStatus.setValue(payslipHistoryStatusValue.success(null));
            // The outer-class qualifier is needed because the parameter shadows the payslipHistory
            // field.
            PayslipViewModel.this.payslipHistory.setValue(payslipHistory);
        }

        @Override
        public void onSubscribe(Disposable d) {
            payslipHistoryStatus.setValue(payslipHistoryStatusValue.loading());
        }
    }


    /**
     * Errors are ignored, so a failed session load requests no history and posts no status.
     */
    class PayslipSessionSubscriber implements SingleObserver<Session> {
        @Override
        public void onError(Throwable e) {

        }
        @Override
        public void onSuccess(Session session) {
            sessionState.data = session;
            // Always loads from the start: offset "0" with ordering "10".
            loadPayslipHistory("0", "10");
        }
        @Override
        public void onSubscribe(Disposable d) { }
    }

    /**
     * Each onNext posts the whole Response and leaves its body for the observer to read. Each
     * status gets a new Resource here, unlike the history stream.
     */
    private class DownloadFileSubscriber extends DisposableSubscriber<Response<ResponseBody>> {
        @Override public void onNext(Response<ResponseBody> responseBodyResponse) {
            downloadResult.setValue(responseBodyResponse);
            Log.i("DownloadFile","Received");
        }
        @Override public void onError(Throwable e) {
            downloadStatus.setValue(new Resource<Void>().error(e.getMessage()));
            Log.i("DownloadFile","Error");
        }
        @Override public void onComplete() {
            // Runs only when the stream ends without error, so for a single response observers get
            // the result first and the success status after it.
            downloadStatus.setValue(new Resource<Void>().success(null));
            Log.i("DownloadFile","Received,Compleete");

        }
    }

}

package app.payroll;

import app.clock.repository.DownloadRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.FlowableUseCase;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Flowable use case that streams a download result wrapped in r<d0> for one document id.
 */
public class DocumentUseCase extends FlowableUseCase<Response<ResponseBody>, DocumentUseCase.DocumentParams> {

    private DownloadRepository documentApi;
    private final SchedulerProvider executor;

    public DocumentUseCase(SchedulerProvider executor, DownloadRepository documentApi) {
        super(executor);
        this.executor = executor;

        this.documentApi =  documentApi;
    }

    @Override
    protected Flowable<Response<ResponseBody>> buildFlowable(DocumentParams params) {
        // Only the document id reaches the repository; no other parameters are sent.
        return documentApi.downloadFile(params.documentId);
    }

    /**
     * Runs the same download for an Observer (PayslipViewModel's DisposableObserver) instead of a
     * Subscriber: the Flowable is turned into an Observable, built on the io scheduler and
     * delivered on the provided one, like execute().
     */
    public void executeObservable(Observer<Response<ResponseBody>> observer, DocumentParams params) {
        buildFlowable(params)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(executor.scheduler())
                .subscribe(observer);
    }

    /**
     * Non-static inner class whose field is package-private, so only code in app.payroll can read
     * documentId.
     */
    public class DocumentParams {
        String documentId;

        public DocumentParams(String documentId){
            this.documentId = documentId;
        }
    }
}

package app.payroll;

import app.clock.repository.DownloadRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.FlowableUseCase;

import h.a.j_2;

import l.d0;

import o.r;

/**
 * Flowable use case that streams a download result wrapped in r<d0> for one document id.
 */
public class DocumentUseCase extends FlowableUseCase<r<d0>, DocumentUseCase.DocumentParams> {

    private DownloadRepository documentApi;

    public DocumentUseCase(SchedulerProvider executor, DownloadRepository documentApi) {
        super(executor);

        this.documentApi =  documentApi;
    }

    @Override
    protected j_2<r<d0>> buildFlowable(DocumentParams params) {
        // Only the document id reaches the repository; no other parameters are sent.
        return documentApi.downloadFile(params.documentId);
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

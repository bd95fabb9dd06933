/*
 * Looks up a status message: buildObservable hands primary and secondary from StringLookupParams
 * to the status repository's getStatusMessage and returns the resulting Observable of String.
 */
package app.lookup;

import app.clock.repository.StatusRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class StringLookupUseCase extends ObservableUseCase<String, StringLookupUseCase.StringLookupParams> {

    private StatusRepository lookupApi;

    public StringLookupUseCase(SchedulerProvider executor, StatusRepository lookupApi) {
        super(executor);

        this.lookupApi =  lookupApi;
    }

    @Override
    protected Observable<String> buildObservable(StringLookupParams params) {
        return lookupApi.getStatusMessage(params.primary, params.secondary);
    }

    /**
     * Non-static inner class, so by Java rules it can only be built through an existing use case,
     * as in useCase.new StringLookupParams(a, b).
     */
    public class StringLookupParams {
        public String primary;
        public String secondary;

        public StringLookupParams(String primary, String secondary){
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}

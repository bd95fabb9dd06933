/*
 * Fetches an OpenDoorList: buildObservable passes the two strings held in OpenDoorListParams,
 * primary then secondary, straight to the repository's getOpenDoorList and returns its Observable
 * as is.
 */
package app.doors;

import app.clock.repository.OpenDoorRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.OpenDoorList;

import io.reactivex.Observable;

public class OpenDoorListUseCase extends ObservableUseCase<OpenDoorList, OpenDoorListUseCase.OpenDoorListParams> {

    private OpenDoorRepository openDoorApi;

    public OpenDoorListUseCase(SchedulerProvider executor, OpenDoorRepository openDoorApi){
        super(executor);

        this.openDoorApi = openDoorApi;
    }

    @Override
    protected Observable<OpenDoorList> buildObservable(OpenDoorListParams params) {
        return openDoorApi.getOpenDoorList(params.primary, params.secondary);
    }

    /**
     * Static nested class, so it can be created without a use case instance; both fields are
     * stored unchecked, null included.
     */
    public static class OpenDoorListParams {
        public String primary;
        public String secondary;

        public OpenDoorListParams(String primary, String secondary){
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}

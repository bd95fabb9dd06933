/*
 * Package-private UpcomingShiftApi implementation that forwards the offset time string to
 * UpcomingShiftQueryApi.getUpcomingShiftList and returns its Observable unchanged. Code outside
 * the package reaches it through UpcomingShiftHolder.
 */
package app.cache.store;

import app.domain.UpcomingShiftApi;
import app.domain.UpcomingShiftQueryApi;
import com.quavorio.individual.data.model.UpcomingShiftEntity;

class UpcomingShiftRemote implements UpcomingShiftApi {
    private UpcomingShiftQueryApi api;

    public UpcomingShiftRemote(UpcomingShiftQueryApi api) {
        this.api = api;

    }

    @Override
    public io.reactivex.Observable<UpcomingShiftEntity> getUpcomingShift(String offsetTime) {
        return api.getUpcomingShiftList(offsetTime);
    }
}

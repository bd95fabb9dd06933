/*
 * Implements RosterApi by forwarding getRoster's four string arguments to a RosterQueryApi in the
 * same order. It returns the api's Observable without mapping or caching.
 */
package app.cache.store;

import app.domain.RosterApi;
import app.domain.RosterQueryApi;
import com.quavorio.individual.data.model.RosterEntity;

public class RosterRemote implements RosterApi {
    private RosterQueryApi api;

    public RosterRemote(RosterQueryApi api) {
        this.api=api;
    }

    @Override
    public io.reactivex.Observable<RosterEntity> getRoster(String offsetDate, String offsetType, String facilityId, String staffNo) {
        return api.getRoster(offsetDate,offsetType,facilityId, staffNo);
    }
}

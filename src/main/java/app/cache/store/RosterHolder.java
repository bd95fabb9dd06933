/*
 * Forwards geofence calls to a GeoFenceApi: loading as a Maybe of a list, saving a given list, and
 * clearing all through clearGeoFences. GeoFenceHolderFactory builds it and GeoFenceRosterPair
 * holds it.
 */
package app.cache.store;

import app.domain.GeoFenceApi;
import com.quavorio.individual.data.model.GeoFenceEntity;

import java.util.List;

public class RosterHolder {
    private GeoFenceApi api;

    public RosterHolder(GeoFenceApi api) {
        this.api = api;
    }

    public io.reactivex.Maybe<List<GeoFenceEntity>> getGeoFences() {
        return api.getGeoFences();
    }

    public io.reactivex.Completable saveGeoFences(List<GeoFenceEntity> geoFences) {
        return api.saveGeoFences(geoFences);
    }

    public io.reactivex.Completable deleteGeoFences() {
        return api.clearGeoFences();
    }
}

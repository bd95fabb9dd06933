package app.cache.store;

import app.domain.GeoFenceApi;
import com.quavorio.individual.data.model.GeoFenceEntity;

import java.util.List;

/**
 * Forwards geofence reads, saves and clears to GeoFenceApi.
 */
public class RosterHolder {
    private GeoFenceApi api;

    public RosterHolder(GeoFenceApi api) {
        this.api = api;
    }

    public h.a.g_2<List<GeoFenceEntity>> getGeoFences() {
        return api.getGeoFences();
    }

    public h.a.b saveGeoFences(List<GeoFenceEntity> geoFences) {
        return api.saveGeoFences(geoFences);
    }

    /**
     * Deletion forwards to clearGeoFences, which takes no filter.
     */
    public h.a.b deleteGeoFences() {
        return api.clearGeoFences();
    }
}

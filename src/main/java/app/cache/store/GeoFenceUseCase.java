/*
 * Forwards a string key to GeoFenceInfoApi.getGeoFenceInfo and returns its Maybe as is.
 */
package app.cache.store;

import com.quavorio.individual.data.model.GeoFenceInfoEntity;

import app.domain.GeoFenceInfoApi;

import io.reactivex.Maybe;

public class GeoFenceUseCase {
    private GeoFenceInfoApi geoFenceApi;

    public GeoFenceUseCase(GeoFenceInfoApi geoFenceApi) {
        this.geoFenceApi = geoFenceApi;
    }

    /**
     * raw reaches the api unchecked, and the Maybe may complete empty.
     */
    public Maybe<GeoFenceInfoEntity> findGeoFence(String raw) {
        return geoFenceApi.getGeoFenceInfo(raw);
    }
}

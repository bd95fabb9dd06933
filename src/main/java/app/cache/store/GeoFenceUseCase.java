package app.cache.store;

import com.quavorio.individual.data.model.GeoFenceInfoEntity;

import app.domain.GeoFenceInfoApi;

import h.a.g_2;

/**
 * A thin pass-through over GeoFenceInfoApi with no caching or transformation.
 */
public class GeoFenceUseCase {
    private GeoFenceInfoApi geoFenceApi;

    public GeoFenceUseCase(GeoFenceInfoApi geoFenceApi) {
        this.geoFenceApi = geoFenceApi;
    }

    /**
     * The raw string goes unchanged to the API. Null or empty handling is left to it.
     */
    public g_2<GeoFenceInfoEntity> findGeoFence(String raw) {
        return geoFenceApi.getGeoFenceInfo(raw);
    }
}

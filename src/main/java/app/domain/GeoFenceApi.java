package app.domain;

import com.quavorio.individual.data.model.GeoFenceEntity;

import java.util.List;

/**
 * API interface for geo fence
 */
public interface GeoFenceApi {

    /**
     * Get Geo Fences
     * @return Geo fences items
     */
    io.reactivex.Maybe<List<GeoFenceEntity>> getGeoFences();

    /**
     * Save geo fences
     * @param geoFenceEntities Geo fence list
     */
    io.reactivex.Completable saveGeoFences(List<GeoFenceEntity> geoFenceEntities);

    /**
     * Clear geo fence List
     */
    io.reactivex.Completable clearGeoFences();
}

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
    h.a.g_2<List<GeoFenceEntity>> getGeoFences();

    /**
     * Save geo fences
     * @param geoFenceEntities Geo fence list
     */
    h.a.b saveGeoFences(List<GeoFenceEntity> geoFenceEntities);

    /**
     * Clear geo fence List
     */
    h.a.b clearGeoFences();
}

package app.domain;

import com.quavorio.individual.data.model.GeoFenceInfoEntity;

/**
 * API interface for Geo fence info
 */
public interface GeoFenceInfoApi {

    /**
     * Get GeoFenceInfo
     * @return GeoFenceInfo
     */
    h.a.g_2<GeoFenceInfoEntity> getGeoFenceInfo(String gmGeoCode);
}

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
    io.reactivex.Maybe<GeoFenceInfoEntity> getGeoFenceInfo(String gmGeoCode);
}

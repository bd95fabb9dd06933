package app.clock.repository;

import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.domain.model.GeoFenceInfo;

import java.util.List;

import h.a.g_2;

/**
 * Geofence source; getGeoFences takes no site or guid argument.
 */
public interface GeoFenceRepository {
    g_2<List<GeoFence>> getGeoFences();

    /**
     * A single geofence is looked up by siteId and returns GeoFenceInfo, not GeoFence.
     */
    g_2<GeoFenceInfo> getGeoFence(String siteId);
}

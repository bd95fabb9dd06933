/*
 * Declares geofence reads as RxJava Maybe, which can complete without a value: every geofence, or
 * the geofence info for one site.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.domain.model.GeoFenceInfo;

import java.util.List;

import io.reactivex.Maybe;

public interface GeoFenceRepository {
    Maybe<List<GeoFence>> getGeoFences();

    Maybe<GeoFenceInfo> getGeoFence(String siteId);
}

/*
 * Builds a domain GeoFenceInfo from its entity by converting each geofence entry and carrying the
 * exclusion flag over unchanged.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.GeoFenceEntity;
import com.quavorio.individual.data.model.GeoFenceInfoEntity;
import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.domain.model.GeoFenceInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceInfoMapper {
    public GeoFenceInfoMapper() {
    }

    public GeoFenceInfo toDomain(GeoFenceInfoEntity entity) {

        List<GeoFence> geoFences = new ArrayList<>();

        // Entries keep input order. entity.geoFenceEntityList must be non-null, while an empty
        // list yields a GeoFenceInfo with no fences.
        for(GeoFenceEntity e : entity.geoFenceEntityList){
            geoFences.add(new GeoFence(e.latitude,e.longitude,e.geoID,e.name,e.address));
        }

        return new GeoFenceInfo(geoFences,entity.isExcludeGeoFencing);
    }
}

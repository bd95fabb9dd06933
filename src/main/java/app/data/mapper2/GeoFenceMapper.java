/*
 * Maps a list of geofence entities to domain GeoFence objects carrying latitude, longitude, id,
 * name and address, in input order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.GeoFenceEntity;
import com.quavorio.individual.domain.model.GeoFence;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceMapper{
    public GeoFenceMapper() {
    }

    public List<GeoFence> toGeoFenceList(List<GeoFenceEntity> geoFenceEntities) {
        List<GeoFence> geoFences = new ArrayList<>();

        // A null list throws NullPointerException. An empty one returns an empty, modifiable
        // ArrayList.
        for (GeoFenceEntity entity : geoFenceEntities) {
            geoFences.add(new GeoFence(
                    entity.latitude,
                    entity.longitude,
                    entity.geoID,
                    entity.name,
                    entity.address
            ));
        }

        return geoFences;
    }
}

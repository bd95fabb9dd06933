/*
 * Backs the GeoFenceApi contract with the database's geofence DAO, using one list mapper in both
 * directions. Reads map ProfileDto rows to GeoFenceEntity lists. Writes and clears run the DAO
 * call as soon as the method is invoked.
 */
package app.data.local;

import app.data.mapper.GeoFenceListMapper;
import app.data.model.dto.ProfileDto;
import app.domain.GeoFenceApi;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.GeoFenceEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public class GeoFenceCacheImpl implements GeoFenceApi {
    private QuavoRioIndividualDatabase database;
    private GeoFenceListMapper geoFenceEntityMapper;

    @Inject
    public GeoFenceCacheImpl(QuavoRioIndividualDatabase database, GeoFenceListMapper geoFenceEntityMapper) {
        this.database = database;
        this.geoFenceEntityMapper = geoFenceEntityMapper;
    }
    @Override
    public Maybe<List<GeoFenceEntity>> getGeoFences() {
        // getAll yields a Maybe, so the returned Maybe may complete without a list. When a list is
        // emitted, geoFenceEntityMapper converts the ProfileDto rows.
        return database.getGeofenceDao().getAll().map(new Function<List<ProfileDto>, List<GeoFenceEntity>>() {
            @Override
            public List<GeoFenceEntity> apply(List<ProfileDto> geoFenceEntities) {
                return geoFenceEntityMapper.toEntities(geoFenceEntities);
            }
        });
    }

    @Override
    public Completable saveGeoFences(List<GeoFenceEntity> geofence) {
        // The list is converted with the same mapper getGeoFences reads with. The insert happens
        // on the calling thread before the completed Completable is returned.
        database.getGeofenceDao().insertAll(geoFenceEntityMapper.toRecords(geofence));
        return Completable.complete();
    }

    @Override
    public Completable clearGeoFences() {
        // Runs at call time, so the DAO clear has already happened by the time a caller
        // subscribes.
        database.getGeofenceDao().clear();
        return Completable.complete();
    }
}

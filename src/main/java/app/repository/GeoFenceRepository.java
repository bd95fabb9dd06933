/*
 * Provides geofence data in domain form from two sources reached through one holder: a roster
 * source that looks up an employee's geofence info, and a geofence store that keeps the geofence
 * list. Looking up the info also overwrites the stored list with the fetched entities, so a later
 * getGeoFences call reads what the last successful lookup saved. Reading the stored list never
 * touches the roster source.
 */
package app.repository;

import app.cache.store.GeoFenceRosterPair;
import app.data.mapper2.GeoFenceInfoMapper;
import app.data.mapper2.GeoFenceMapper;

import com.quavorio.individual.data.model.GeoFenceEntity;
import com.quavorio.individual.data.model.GeoFenceInfoEntity;
import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.domain.model.GeoFenceInfo;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class GeoFenceRepository implements app.clock.repository.GeoFenceRepository {

    private GeoFenceMapper geoFenceListMapper;
    private GeoFenceInfoMapper geoFenceInfoMapper;
    private GeoFenceRosterPair dataSource;

    public GeoFenceRepository(GeoFenceMapper geoFenceListMapper, GeoFenceInfoMapper geoFenceInfoMapper, GeoFenceRosterPair dataSource) {
        this.geoFenceListMapper = geoFenceListMapper;
        this.geoFenceInfoMapper = geoFenceInfoMapper;
        this.dataSource = dataSource;
    }

    @Override
    public Maybe<GeoFenceInfo> getGeoFence(String employeeId) {
        // doOnSuccess runs only when the Maybe yields a value, so an empty result or an error
        // leaves the stored geofences as they were; the store is rewritten before the mapped info
        // reaches the subscriber.
        return dataSource.getRosterSource()
                .findGeoFence(employeeId)
                .doOnSuccess(new Consumer<GeoFenceInfoEntity>() {
                    @Override
                    public void accept(GeoFenceInfoEntity entity) {
                        // replace the stored geofences with the fetched ones
                        dataSource.getGeoFenceSource().deleteGeoFences();
                        // Runs after the delete; if either store call throws, the Maybe ends in an
                        // error and no info is emitted.
                        dataSource.getGeoFenceSource().saveGeoFences(entity.geoFenceEntityList);
                    }
                })
                .map(new Function<GeoFenceInfoEntity, GeoFenceInfo>() {
                    @Override
                    public GeoFenceInfo apply(GeoFenceInfoEntity entity) {
                        return geoFenceInfoMapper.toDomain(entity);
                    }
                });
    }

    @Override
    public Maybe<List<GeoFence>> getGeoFences() {
        // An empty Maybe from the store passes through without calling the mapper, so callers see
        // completion rather than an empty list.
        return dataSource.getGeoFenceSource()
                .getGeoFences()
                .map(new Function<List<GeoFenceEntity>, List<GeoFence>>() {
                    @Override
                    public List<GeoFence> apply(List<GeoFenceEntity> geoFenceEntities) {
                        return geoFenceListMapper.toGeoFenceList(geoFenceEntities);
                    }
                });
    }

}

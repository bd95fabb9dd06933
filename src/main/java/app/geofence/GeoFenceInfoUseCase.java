/*
 * Looks up one geofence by id and returns a Maybe, so the result may complete empty. It extends
 * SingleUseCase and forwards the id from Params to the geofence repository.
 */
package app.geofence;

import app.clock.repository.GeoFenceRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import com.quavorio.individual.domain.model.GeoFenceInfo;

import io.reactivex.Maybe;

public class GeoFenceInfoUseCase extends SingleUseCase<GeoFenceInfo, GeoFenceInfoUseCase.Params> {

    private GeoFenceRepository geoFenceRepository;

    GeoFenceInfoUseCase(GeoFenceRepository geoFenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.geoFenceRepository = geoFenceRepository;
    }

    @Override
    protected Maybe<GeoFenceInfo> buildSingle(GeoFenceInfoUseCase.Params params) {
        return geoFenceRepository.getGeoFence(params.geoFenceId);
    }

    /**
     * Inner class, so it needs an enclosing use case, as in useCase.new Params(geoFenceId). The id
     * is public and can be read or changed after construction.
     */
    public class Params {
        public String geoFenceId;

        public Params(String geoFenceId) {
            this.geoFenceId = geoFenceId;
        }
    }
}

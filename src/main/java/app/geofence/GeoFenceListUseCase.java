/*
 * Fetches all geofences from the geofence repository as a Maybe list. It takes no parameters: the
 * Void type admits only null, and buildSingle ignores the argument.
 */
package app.geofence;

import app.clock.repository.GeoFenceRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import com.quavorio.individual.domain.model.GeoFence;

import io.reactivex.Maybe;

import java.util.List;

public class GeoFenceListUseCase extends SingleUseCase<List<GeoFence>, Void> {

    private GeoFenceRepository geoFenceRepository;

    /**
     * Package-private constructor; the factory in this package calls it.
     */
    GeoFenceListUseCase(GeoFenceRepository geoFenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.geoFenceRepository = geoFenceRepository;
    }

    @Override
    protected Maybe<List<GeoFence>> buildSingle(Void unused) {
        return geoFenceRepository.getGeoFences();
    }

}

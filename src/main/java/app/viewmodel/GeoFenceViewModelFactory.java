/*
 * Dagger factory that builds a GeoFenceViewModel around a GeoFenceListUseCase taken from the
 * stored provider on each get() call.
 */
package app.viewmodel;

import app.geofence.GeoFenceListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoFenceViewModelFactory implements Factory<GeoFenceViewModel> {
    private final Provider<GeoFenceListUseCase> geoFenceUseCaseProvider;

    public GeoFenceViewModelFactory(Provider<GeoFenceListUseCase> geoFenceUseCaseProvider) {
        this.geoFenceUseCaseProvider = geoFenceUseCaseProvider;
    }

    public static GeoFenceViewModelFactory create(Provider<GeoFenceListUseCase> geoFenceUseCaseProvider) {
        return new GeoFenceViewModelFactory(geoFenceUseCaseProvider);
    }

    @Override
    public GeoFenceViewModel get() {
        // Each call returns a new view model, which loads nothing until fetchGeoFences is called.
        return new GeoFenceViewModel(geoFenceUseCaseProvider.get());
    }
}

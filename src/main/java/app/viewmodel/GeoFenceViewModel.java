/*
 * Fetches the geofence list on request and publishes it as a Resource on one LiveData. Nothing
 * loads until fetchGeoFences is called. The subscriber logs each callback to standard output. It
 * posts on success or error, while onSubscribe and onComplete post nothing.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.GeoFence;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.geofence.GeoFenceListUseCase;
import app.viewmodel.resource.Resource;

public class GeoFenceViewModel extends ViewModel {

    private MutableLiveData<Resource<List<GeoFence>>> geoFenceLiveData = new MutableLiveData<>();
    /**
     * This one Resource builds every state posted to geoFenceLiveData.
     */
    private Resource<List<GeoFence>> geoFenceResource = new Resource<>();

    private GeoFenceListUseCase geoFenceUseCase;

    public GeoFenceViewModel(GeoFenceListUseCase geoFenceUseCase) {
        this.geoFenceUseCase = geoFenceUseCase;
    }

    public MutableLiveData<Resource<List<GeoFence>>> getGeoFenceLiveData() {
        return geoFenceLiveData;
    }

    public void fetchGeoFences() {
        // The use case takes no parameters here and receives null.
        geoFenceUseCase.execute(new GeoFenceSubscriber(), null);
    }

    class GeoFenceSubscriber implements MaybeObserver<List<GeoFence>> {

        @Override
        public void onSubscribe(Disposable d) {
            System.out.println("RetrieveGeoFenceSubscriber : onSubscribe");
        }

        @Override
        public void onSuccess(List<GeoFence> afterWorkGeoFences) {
            System.out.println("RetrieveGeoFenceSubscriber : onSuccess");
            geoFenceLiveData.setValue(geoFenceResource.success(afterWorkGeoFences));
        }

        @Override
        public void onError(Throwable e) {
            System.out.println("RetrieveGeoFenceSubscriber : onError " + e.getMessage());
            // Only the exception's message is passed on, so its type and stack are not in the
            // posted state.
            geoFenceLiveData.setValue(geoFenceResource.error(e.getMessage()));
        }

        /**
         * A Maybe that completes without a value posts nothing, so observers keep whatever value
         * they last had.
         */
        @Override
        public void onComplete() {
            System.out.println("RetrieveGeoFenceSubscriber : onComplete");
        }
    }
}

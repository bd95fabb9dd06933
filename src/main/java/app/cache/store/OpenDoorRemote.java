/*
 * Forwards door list queries and open commands to an OpenDoorApi and returns its Observables
 * unchanged.
 */
package app.cache.store;

import app.domain.OpenDoorApi;
import com.quavorio.individual.data.model.OpenDoorCommandEntity;
import com.quavorio.individual.data.model.OpenDoorListEntity;

import java.util.List;

public  class OpenDoorRemote {
    private OpenDoorApi api;

    public OpenDoorRemote(OpenDoorApi api) {
        this.api=api;
    }
    public io.reactivex.Observable<OpenDoorListEntity> getOpenDoorList(String lat, String lon) {
        return api.getOpenDoors(lat,lon);
    }
    /**
     * All six arguments go to the api's openDoor in the same order. Coordinates, timestamp and tzo
     * stay strings and are not checked here.
     */
    public io.reactivex.Observable<OpenDoorCommandEntity> sendOpenDoorCommand(String doorId, String lat, String lon, String timestamp, String tzo, List<String> auths) {
        return api.openDoor(doorId,lat,lon,timestamp,tzo,auths);
    }
}

package app.domain;

import com.quavorio.individual.data.model.OpenDoorCommandEntity;
import com.quavorio.individual.data.model.OpenDoorListEntity;

import java.util.List;

/**
 * API interface for Open Door
 */
public interface OpenDoorApi {
    /**
     * Get Open Doors
     */
    io.reactivex.Observable<OpenDoorListEntity> getOpenDoors(String condition, String type);

    /**
     * Open Door Command
     */
    io.reactivex.Observable<OpenDoorCommandEntity> openDoor(String module, String operation,
                                               String action, String onCompletion,
                                               String type, List<String> parameters);
}

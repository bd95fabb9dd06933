/*
 * Sends a door-opening command through the repository: a caller packs the door id, contact fields
 * and item list into OpenDoorCommandParams, and buildObservable forwards them in that order to
 * sendOpenDoorCommand. The repository's Observable of OpenDoorCommand comes back unchanged, and
 * the scheduler provider goes only to the base class.
 */
package app.doors;

import app.clock.repository.OpenDoorRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.OpenDoorCommand;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorCommandUseCase extends ObservableUseCase<OpenDoorCommand, OpenDoorCommandUseCase.OpenDoorCommandParams> {
    private OpenDoorRepository openDoorApi;

    public OpenDoorCommandUseCase(SchedulerProvider executor, OpenDoorRepository openDoorApi){
        super(executor);

        this.openDoorApi = openDoorApi;
    }

    @Override
    protected Observable<OpenDoorCommand> buildObservable(OpenDoorCommandParams params) {
        return this.openDoorApi.sendOpenDoorCommand(params.doorId, params.name, params.address, params.phone, params.email, params.items);
    }


    public static class OpenDoorCommandParams {
        public String doorId;
        public String name;
        public String address;
        public String phone;
        public String email;
        /**
         * Starts as an empty list, so items is never null even when the constructor receives null.
         */
        public List<String> items = new ArrayList<>();

        public OpenDoorCommandParams(String doorId, String name, String address, String phone, String email, List<String> items){
            this.doorId = doorId;
            this.name = name;
            this.address = address;
            this.phone = phone;
            this.email = email;

            // The caller's list is copied into this one rather than kept, so later changes to it
            // do not reach the command; passing null leaves items empty.
            if(items != null) {
                this.items.addAll(items);
            }
        }
    }
}

/*
 * Fetches staff images for one store and a list of staff ids by passing both to
 * ContactRepository.getStaffImages. It emits lists of StaffImageModel.
 */
package app.contact;

import com.quavorio.individual.domain.model.StaffImageModel;

import java.util.ArrayList;
import java.util.List;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class StaffImagesUseCase extends ObservableUseCase<List<StaffImageModel>, StaffImagesUseCase.Params> {
    /**
     * Package-private and not final, so code in app.contact can replace the repository after
     * construction.
     */
    ContactRepository repository;

    public StaffImagesUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<StaffImageModel>> buildObservable(Params params) {
        return repository.getStaffImages(params.storeId, params.staffIds);
    }

    public class Params {
        /**
         * The empty list assigned here is always replaced by the constructor, so a null staffIds
         * argument leaves this field null.
         */
        List<String> staffIds = new ArrayList<>();
        String storeId;

        /**
         * Inner class, so it is created as useCase.new Params(storeId, ids); the caller's list
         * reference is stored as is, without copying.
         */
        public Params(String storeId, List<String> staffIds) {
            this.storeId = storeId;
            this.staffIds = staffIds;
        }
    }
}

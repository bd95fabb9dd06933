package app.clock.repository;

import com.quavorio.individual.domain.model.UpcomingShift;

import io.reactivex.Observable;

public interface UpcomingShiftRepository {

    /**
     * The next shift is keyed by guid.
     */
    Observable<UpcomingShift> getUpcomingShift(String guid);
}

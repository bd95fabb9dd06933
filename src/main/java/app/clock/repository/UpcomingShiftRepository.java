package app.clock.repository;

import com.quavorio.individual.domain.model.UpcomingShift;

import h.a.p;

public interface UpcomingShiftRepository {

    /**
     * The next shift is keyed by guid.
     */
    p<UpcomingShift> getUpcomingShift(String guid);
}

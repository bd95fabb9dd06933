package app.clock.repository;

import com.quavorio.individual.domain.model.ClockOT;

import h.a.p;

public interface ClockOtRepository {

    /**
     * The date is taken as a string, so its format is set by the implementation.
     */
    p<ClockOT> getClockOt(String guid, String date);

}

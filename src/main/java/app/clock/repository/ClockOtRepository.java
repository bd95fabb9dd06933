/*
 * Declares one Observable lookup of ClockOT data for a user guid and a date.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.ClockOT;

import io.reactivex.Observable;

public interface ClockOtRepository {

    Observable<ClockOT> getClockOt(String guid, String date);

}

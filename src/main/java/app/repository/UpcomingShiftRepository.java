/*
 * Looks up the upcoming shift for a time clock id through the shift source from the injected
 * holder and converts each emitted entity to an UpcomingShift with the mapper; no state is kept
 * between calls.
 */
package app.repository;

import app.cache.store.UpcomingShiftHolder;
import app.data.mapper2.UpcomingShiftMapper;

import com.quavorio.individual.data.model.UpcomingShiftEntity;
import com.quavorio.individual.domain.model.UpcomingShift;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UpcomingShiftRepository implements app.clock.repository.UpcomingShiftRepository {

    private UpcomingShiftMapper upcomingShiftMapper;
    private UpcomingShiftHolder dataSource;

    public UpcomingShiftRepository(UpcomingShiftMapper upcomingShiftMapper,
                                   UpcomingShiftHolder dataSource) {
        this.upcomingShiftMapper = upcomingShiftMapper;
        this.dataSource = dataSource;

    }

    @Override
    public Observable<UpcomingShift> getUpcomingShift(String timeClockId) {
        // The holder is asked for the source on every call, and errors from the mapper surface as
        // stream errors.
        return dataSource.getShiftSource()
                .getUpcomingShift(timeClockId)
                .map(new Function<UpcomingShiftEntity, UpcomingShift>() {
                    @Override
                    public UpcomingShift apply(UpcomingShiftEntity entity) {
                        return upcomingShiftMapper.map(entity);
                    }
                });
    }
}

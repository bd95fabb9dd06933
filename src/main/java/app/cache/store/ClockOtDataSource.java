/*
 * Implements ClockOvertimeApi by forwarding getClockOvertime, with its jsonStr and userAgent
 * arguments, to a ClockOvertimeQueryApi and returning that Observable as is.
 */
package app.cache.store;

import app.domain.ClockOvertimeApi;
import app.domain.ClockOvertimeQueryApi;
import com.quavorio.individual.data.model.ClockOTEntity;

public class ClockOtDataSource implements ClockOvertimeApi {
    private ClockOvertimeQueryApi source;
    public ClockOtDataSource(ClockOvertimeQueryApi clockDataApi){
        this.source = clockDataApi;
    }

    @Override
    public io.reactivex.Observable<ClockOTEntity> getClockOvertime(String jsonStr, String userAgent) {
        return source.getClockOvertime(jsonStr, userAgent);
    }
}

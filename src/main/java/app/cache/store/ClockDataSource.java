/*
 * Adapts a ClockDataGroupApi to the ClockDataLogApi interface by forwarding both methods with the
 * same arguments and returning the delegate's Observables unchanged.
 */
package app.cache.store;

import app.domain.ClockDataGroupApi;
import app.domain.ClockDataLogApi;
import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;

public class ClockDataSource implements ClockDataLogApi {
    private ClockDataGroupApi source;
    public ClockDataSource(ClockDataGroupApi api){
        this.source = api;
    }


    @Override
    public io.reactivex.Observable<ServerLogClockDataEntity> getServerLogClockData(String empNo, int days) {
        return source.getServerLogClockData(empNo, days);
    }

    @Override
    public io.reactivex.Observable<ClockDataGroupEntity> getClockDataGroup(String empNo) {
        return source.getClockDataGroup(empNo);
    }
}

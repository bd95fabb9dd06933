/*
 * Fetches overtime clock data for a company with a token and maps each emitted entity to its
 * domain model through the mapper.
 */
package app.repository;

import com.quavorio.individual.data.model.ClockOTEntity;
import com.quavorio.individual.domain.model.ClockOT;

import app.cache.store.ClockOtDataSourceHolder;
import app.clock.repository.ClockOtRepository;
import app.data.mapper2.ClockOTMapper;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ClockOTRepositoryImpl implements ClockOtRepository {
    private ClockOTMapper clockOTMapper;
    private ClockOtDataSourceHolder clockOTApi;

    public ClockOTRepositoryImpl(ClockOTMapper clockOTMapper, ClockOtDataSourceHolder clockOTApi) {
        this.clockOTMapper = clockOTMapper;
        this.clockOTApi = clockOTApi;
    }

    @Override
    public Observable<ClockOT> getClockOt(String companyGuid, String token) {
        // The holder's overtime source is fetched on every call, and the company guid and token
        // are forwarded unchanged. Source errors reach the caller as they are.
        return clockOTApi.getClockOtSource().getClockOvertime(companyGuid, token)
                .map(new Function<ClockOTEntity, ClockOT>() {
                    @Override
                    public ClockOT apply(ClockOTEntity clockOTEntity) {
                        return clockOTMapper.map(clockOTEntity);
                    }
                });
    }
}

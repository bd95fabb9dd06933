/*
 * Fetches clock data for a company from the holder's clock source and converts each emitted entity
 * into its domain model. Both methods take the same path. They ask the holder for its clock
 * source, call the matching fetch, and map every item one-for-one with the matching mapper. Errors
 * from the source pass through unchanged.
 */
package app.repository;

import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;
import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ServerLogClockData;

import app.cache.store.ClockDataSourceHolder;
import app.clock.repository.ClockRepository;
import app.data.mapper2.ClockDataGroupMapper;
import app.data.mapper2.ServerLogClockDataMapper;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ClockDataRepository implements ClockRepository {
    private ClockDataGroupMapper clockGroupMapper;
    private ServerLogClockDataMapper serverLogMapper;
    /**
     * Both methods call getClockSource() afresh on every request, so each one reads from whatever
     * source the holder returns at that moment.
     */
    private ClockDataSourceHolder clockApi;

    public ClockDataRepository(ClockDataGroupMapper clockGroupMapper,
                               ServerLogClockDataMapper serverLogMapper,
                               ClockDataSourceHolder clockApi) {
        this.clockGroupMapper = clockGroupMapper;
        this.clockApi = clockApi;
        this.serverLogMapper = serverLogMapper;
    }

    @Override
    public Observable<ClockDataGroup> getClockGroups(String company_guid) {
        return clockApi.getClockSource().getClockDataGroup(company_guid)
                .map(new Function<ClockDataGroupEntity, ClockDataGroup>() {
                    @Override
                    public ClockDataGroup apply(ClockDataGroupEntity clockDataGroupEntity) {
                        return clockGroupMapper.map(clockDataGroupEntity);
                    }
                });
    }

    @Override
    public Observable<ServerLogClockData> getServerLogClock(String companyGuid, int month) {
        return clockApi.getClockSource().getServerLogClockData(companyGuid, month)
                .map(new Function<ServerLogClockDataEntity, ServerLogClockData>() {
                    @Override
                    public ServerLogClockData apply(ServerLogClockDataEntity entity) {
                        return serverLogMapper.toDomain(entity);
                    }
                });
    }
}

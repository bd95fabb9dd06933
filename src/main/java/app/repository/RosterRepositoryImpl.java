/*
 * Fetches a staff member's roster for a company and period from the holder's roster source and
 * maps each emitted entity to a domain Roster.
 */
package app.repository;

import com.quavorio.individual.data.model.RosterEntity;
import com.quavorio.individual.domain.model.Roster;

import app.cache.store.RosterHolder2;
import app.clock.repository.RosterRepository;
import app.data.mapper2.RosterMapper;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RosterRepositoryImpl implements RosterRepository {
    private RosterMapper rosterMapper;
    private RosterHolder2 rosterApi;

    public RosterRepositoryImpl(RosterMapper rosterMapper, RosterHolder2 rosterApi) {
        this.rosterMapper = rosterMapper;
        this.rosterApi = rosterApi;
    }

    @Override
    public Observable<Roster> getRoster(String companyGuid,
                                    String staffId,
                                    String monthYear,
                                    String refDate) {
        // All four values, including the month-year period and the reference date, are forwarded
        // as strings with no parsing or checks here. Any format rules are left to the source.
        return rosterApi.getRosterSource().getRoster(companyGuid, staffId, monthYear, refDate)
                .map(new Function<RosterEntity, Roster>() {
                    @Override
                    public Roster apply(RosterEntity rosterEntity) {
                        return rosterMapper.map(rosterEntity);
                    }
                });
    }
}

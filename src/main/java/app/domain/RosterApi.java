package app.domain;

import com.quavorio.individual.data.model.RosterEntity;

/**
 * API interface for roster
 */
public interface RosterApi {

    /**
     * Getting roster
     * @param staffId Staff id
     * @param monthYear Month and year
     * @param timezone Timezone
     * @return Roster
     */
    io.reactivex.Observable<RosterEntity> getRoster(String staffId,
                                 String monthYear,
                                 String timezone,
                                       String rosterConfig);
}

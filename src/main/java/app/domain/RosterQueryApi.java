/*
 * Declares one roster lookup by staff, month and year, timezone and roster config, emitting a
 * RosterEntity.
 */
package app.domain;

import com.quavorio.individual.data.model.RosterEntity;

public interface RosterQueryApi {
    io.reactivex.Observable<RosterEntity> getRoster(String staffId,
                               String monthYear,
                               String timezone,
                                     String rosterConfig);
}

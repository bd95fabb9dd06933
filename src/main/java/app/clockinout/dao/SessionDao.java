/*
 * Declares how the session record is saved, cleared and observed.
 */
package app.clockinout.dao;

import app.data.model.dto.SessionDto;

public abstract class SessionDao {

    public abstract io.reactivex.Observable<SessionDto> observeSession();

    public abstract long insertSession(SessionDto item);

    public abstract void deleteAll();
}

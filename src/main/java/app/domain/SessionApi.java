package app.domain;

import com.quavorio.individual.data.model.SessionEntity;

/**
 * API interface for session
 */
public interface SessionApi {

    /**
     * Save session data
     * @param session Session entity
     */
    io.reactivex.Completable saveSession(SessionEntity session);

    /**
     * Clear session
     */
    io.reactivex.Completable clearSession();

    /**
     * Get session data
     * @return Session
     */
    io.reactivex.Observable<SessionEntity> getSession();
}

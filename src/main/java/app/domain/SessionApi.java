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
    h.a.b saveSession(SessionEntity session);

    /**
     * Clear session
     */
    h.a.b clearSession();

    /**
     * Get session data
     * @return Session
     */
    h.a.p<SessionEntity> getSession();
}

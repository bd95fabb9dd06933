/*
 * Dagger factory that creates a SessionLocalSource from a database provider and a
 * SessionEntityMapper provider.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.SessionEntityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionLocalSourceFactory implements Factory<SessionLocalSource> {
    private final Provider<QuavoRioIndividualDatabase> database;
    private final Provider<SessionEntityMapper> sessionMapper;

    public SessionLocalSourceFactory(Provider<QuavoRioIndividualDatabase> database, Provider<SessionEntityMapper> sessionMapper) {
        this.database = database;
        this.sessionMapper = sessionMapper;
    }

    /**
     * Static counterpart of the constructor taking the same two providers.
     */
    public static SessionLocalSourceFactory create(Provider<QuavoRioIndividualDatabase> database, Provider<SessionEntityMapper> sessionMapper) {
        return new SessionLocalSourceFactory(database, sessionMapper);
    }

    @Override
    public SessionLocalSource get() {
        // Each get() reads both providers at call time and builds a new SessionLocalSource from
        // their values.
        return new SessionLocalSource(database.get(), sessionMapper.get());
    }
}

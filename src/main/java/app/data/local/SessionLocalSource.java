/*
 * Persists and observes the session through the session DAO, converting between SessionEntity and
 * SessionDto with SessionEntityMapper.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.SessionEntity;

import app.data.mapper.SessionEntityMapper;
import app.data.model.dto.SessionDto;
import app.domain.SessionApi;

public class SessionLocalSource implements SessionApi {
    private QuavoRioIndividualDatabase database;
    private SessionEntityMapper sessionMapper;
    public SessionLocalSource( QuavoRioIndividualDatabase database,
                               SessionEntityMapper sessionMapper){
        this.database = database;
        this.sessionMapper = sessionMapper;
    }

    @Override
    public io.reactivex.Completable saveSession(SessionEntity session) {
        // The insert runs on the calling thread at call time; the returned Completable is already
        // complete, and an exception from the insert is thrown from this method instead of
        // reaching a subscriber.
        database.getSessionDao().insertSession(sessionMapper.toSessionDto(session));
        return io.reactivex.Completable.complete();
    }

    @Override
    public io.reactivex.Completable clearSession() {
        database.getSessionDao().deleteAll();
        return io.reactivex.Completable.complete();
    }

    @Override
    public io.reactivex.Observable<SessionEntity> getSession() {
        // Each SessionDto the DAO's Observable emits is mapped to a SessionEntity, so subscribers
        // get a new entity for every emission.
        return database.getSessionDao()
                .observeSession()
                .map(new io.reactivex.functions.Function<SessionDto, SessionEntity>() {
                    @Override
                    public SessionEntity apply(SessionDto sessionDto)  {
                        return sessionMapper.toSessionEntity(sessionDto);
                    }
                });
    }
}

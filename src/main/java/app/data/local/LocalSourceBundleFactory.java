/*
 * Dagger factory that builds a NotificationCacheImpl from five providers: one for the database and
 * four for notification mappers. The providers are stored at construction and only read when get()
 * is called, so nothing is resolved until an instance is needed.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.NotificationFilterMapper;
import app.data.mapper.NotificationMapper;
import app.data.mapper.ReadNotificationEntityMapper;
import app.data.mapper.ReadNotificationMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalSourceBundleFactory implements Factory<NotificationCacheImpl> {

    private final Provider<QuavoRioIndividualDatabase> database;
    private final Provider<NotificationMapper> projectMapper;
    private final Provider<NotificationFilterMapper> safeEntryMapper;
    private final Provider<ReadNotificationEntityMapper> reportMapper;
    private final Provider<ReadNotificationMapper> taskMapper;

    public LocalSourceBundleFactory(Provider<QuavoRioIndividualDatabase> database,
                                    Provider<NotificationMapper> projectMapper,
                                    Provider<NotificationFilterMapper> safeEntryMapper,
                                    Provider<ReadNotificationEntityMapper> reportMapper,
                                    Provider<ReadNotificationMapper> taskMapper) {
        this.database = database;
        this.projectMapper = projectMapper;
        this.safeEntryMapper = safeEntryMapper;
        this.reportMapper = reportMapper;
        this.taskMapper = taskMapper;
    }

    /**
     * Static counterpart of the constructor; the five providers must come in the same order, since
     * each is stored in the matching field and later passed on by position.
     */
    public static LocalSourceBundleFactory create(
            Provider<QuavoRioIndividualDatabase> database, 
            Provider<NotificationMapper> projectMapper,
            Provider<NotificationFilterMapper> safeEntryMapper,
            Provider<ReadNotificationEntityMapper> reportMapper,
            Provider<ReadNotificationMapper> taskMapper ) {

        return new LocalSourceBundleFactory(database, projectMapper, safeEntryMapper, reportMapper, taskMapper);
    }

    @Override
    public NotificationCacheImpl get() {
        // Each call pulls one value from every provider and passes them to the
        // NotificationCacheImpl constructor in the order database, then the four mappers as
        // declared; whether mapper instances are shared depends on how the providers are scoped.
        return new NotificationCacheImpl(database.get(), projectMapper.get(),
                safeEntryMapper.get(), reportMapper.get(), taskMapper.get());
    }
}

/*
 * Dagger factory that creates a SafeEntryLocalSource from a database provider and a
 * SafeEntryEntityMapper provider.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.SafeEntryEntityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SafeEntryLocalSourceFactory implements Factory<SafeEntryLocalSource> {
    private final Provider<QuavoRioIndividualDatabase> database;
    /**
     * Provider of the SafeEntryEntityMapper; the source keeps the resulting mapper in a field of
     * the same name.
     */
    private final Provider<SafeEntryEntityMapper> safeEntryDao;

    public SafeEntryLocalSourceFactory(Provider<QuavoRioIndividualDatabase> database, Provider<SafeEntryEntityMapper> safeEntryDao) {
        this.database = database;
        this.safeEntryDao = safeEntryDao;
    }

    public static SafeEntryLocalSourceFactory create(Provider<QuavoRioIndividualDatabase> database, Provider<SafeEntryEntityMapper> safeEntryDao) {
        return new SafeEntryLocalSourceFactory(database, safeEntryDao);
    }

    @Override
    public SafeEntryLocalSource get() {
        // Each get() reads both providers and passes their values, database first, to a new
        // SafeEntryLocalSource.
        return new SafeEntryLocalSource(database.get(), safeEntryDao.get());
    }
}

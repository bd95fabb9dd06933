/*
 * Dagger factory that creates a ReportLocalSource from a database provider and an EmptyMapper
 * provider.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.EmptyMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportLocalSourceFactory implements Factory<ReportLocalSource> {
    private final Provider<QuavoRioIndividualDatabase> database;
    /**
     * Provider of the EmptyMapper passed as ReportLocalSource's second constructor argument.
     */
    private final Provider<EmptyMapper> reportDao;

    public ReportLocalSourceFactory(Provider<QuavoRioIndividualDatabase> database, Provider<EmptyMapper> reportDao) {
        this.database = database;
        this.reportDao = reportDao;
    }

    public static ReportLocalSourceFactory create(Provider<QuavoRioIndividualDatabase> database, Provider<EmptyMapper> reportDao) {
        return new ReportLocalSourceFactory(database, reportDao);
    }

    @Override
    public ReportLocalSource get() {
        // Each get() reads both providers and builds a new ReportLocalSource from their current
        // values.
        return new ReportLocalSource(database.get(), reportDao.get());
    }
}

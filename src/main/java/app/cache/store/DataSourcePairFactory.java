/*
 * Dagger factory for DataSourcePair. On each get() it asks the local provider first and then the
 * remote provider, passing them in that order to match the DataSourcePair constructor. Each call
 * creates a new pair, and nothing is cached in the factory.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSourcePairFactory implements Factory<DataSourcePair> {
    private final Provider<NotificationDataSource>  localProvider;
    private final Provider<NotificationRemote>    remoteProvider;

    public DataSourcePairFactory(Provider<NotificationDataSource> localProvider, Provider<NotificationRemote> remoteProvider){
        this.localProvider  =   localProvider;
        this.remoteProvider =   remoteProvider;
    }

    public static DataSourcePairFactory create(Provider<NotificationDataSource> localProvider, Provider<NotificationRemote> remoteProvider) {
        return new DataSourcePairFactory(localProvider,remoteProvider);
    }

    @Override
    public DataSourcePair get() {
        return new DataSourcePair(localProvider.get(),remoteProvider.get());
    }
}

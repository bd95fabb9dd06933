/*
 * Dagger factory that constructs a new MappedStringRepository on every get(), taking a
 * MessageMapper and a ProfileImageApi from its two providers. Nothing is cached, so each
 * repository gets the instances the providers return at that moment.
 */
package app.clock;

import app.api.ProfileImageApi;
import app.data.mapper3.MessageMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MappedStringRepositoryFactory implements Factory<MappedStringRepository>{

    // The MappedStringRepositoryFactory class is capable of creating MappedStringRepository instances
    // By internally connecting with MessageMapper and ProfileImageApi through the mapperProvider and remoteProvider.
    private final Provider<MessageMapper> mapperProvider;
    private final Provider<ProfileImageApi> remoteProvider;

    public MappedStringRepositoryFactory(Provider<MessageMapper> mapperProvider, Provider<ProfileImageApi> remoteProvider) {
        this.mapperProvider = mapperProvider;
        this.remoteProvider = remoteProvider;
    }

    /**
     * Static helper, the same as calling the constructor with the two providers.
     */
    public static MappedStringRepositoryFactory create(Provider<MessageMapper> mapperProvider,
                                                                 Provider<ProfileImageApi> remoteProvider){
        return new MappedStringRepositoryFactory(mapperProvider, remoteProvider);
    }

    @Override
    public MappedStringRepository get() {
        // Mapper first, then remote, the order the MappedStringRepository constructor takes.
        return new MappedStringRepository(mapperProvider.get(), remoteProvider.get());
    }
}

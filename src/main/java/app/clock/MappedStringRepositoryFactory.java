package app.clock;

import app.api.ProfileImageApi;
import app.data.mapper3.MessageMapper;
import f.b.d_2;
import i.a.a;

/**
 * Every get() call returns a new MappedStringRepository.
 */
public final class MappedStringRepositoryFactory implements d_2<MappedStringRepository>{

    // The MappedStringRepositoryFactory class is capable of creating MappedStringRepository instances
    // By internally connecting with MessageMapper and ProfileImageApi through the mapperProvider and remoteProvider.
    private final a<MessageMapper> mapperProvider;
    private final a<ProfileImageApi> remoteProvider;

    public MappedStringRepositoryFactory(a<MessageMapper> mapperProvider, a<ProfileImageApi> remoteProvider) {
        this.mapperProvider = mapperProvider;
        this.remoteProvider = remoteProvider;
    }

    public static MappedStringRepositoryFactory create(a<MessageMapper> mapperProvider,
                                                                 a<ProfileImageApi> remoteProvider){
        return new MappedStringRepositoryFactory(mapperProvider, remoteProvider);
    }

    @Override
    public MappedStringRepository get() {
        // Argument order must match the constructor, which takes the mapper first.
        return new MappedStringRepository(mapperProvider.get(), remoteProvider.get());
    }
}

package app.clock;

import app.api.UrlApi;
import app.data.mapper3.OpenDoorCommandMapper;
import app.data.mapper3.OpenDoorListMapper;

/**
 * Builds an OpenDoorRepositoryImpl. The argument order is the api service, then the list mapper,
 * then the command mapper.
 */
public final class OpenDoorRepositoryFactory implements f.b.d_2<OpenDoorRepositoryImpl> {
  private final i.a.a<UrlApi> apiServiceProvider;

  private final i.a.a<OpenDoorListMapper> listMapperProvider;

  private final i.a.a<OpenDoorCommandMapper> commandMapperProvider;

  public OpenDoorRepositoryFactory(i.a.a<UrlApi> apiServiceProvider,
      i.a.a<OpenDoorListMapper> listMapperProvider,
      i.a.a<OpenDoorCommandMapper> commandMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.listMapperProvider = listMapperProvider;
    this.commandMapperProvider = commandMapperProvider;
  }

  /**
   * Each call resolves all three providers and returns a new repository.
   */
  @Override
  public OpenDoorRepositoryImpl get() {
    return new OpenDoorRepositoryImpl(apiServiceProvider.get(), listMapperProvider.get(), commandMapperProvider.get());
  }

  /**
   * Static entry point. It keeps the providers as given.
   */
  public static OpenDoorRepositoryFactory create(i.a.a<UrlApi> apiServiceProvider,
      i.a.a<OpenDoorListMapper> listMapperProvider,
      i.a.a<OpenDoorCommandMapper> commandMapperProvider) {
    return new OpenDoorRepositoryFactory(apiServiceProvider, listMapperProvider, commandMapperProvider);
  }
}

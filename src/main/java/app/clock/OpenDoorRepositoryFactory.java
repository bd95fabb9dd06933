/*
 * Builds OpenDoorRepositoryImpl objects for Dagger from providers of the URL API, the door-list
 * mapper and the door-command mapper. Every get call constructs a new repository and requests each
 * dependency from its provider at that moment, so the providers decide whether instances are
 * shared. create is the static entry point that wraps the three providers.
 */
package app.clock;

import app.api.UrlApi;
import app.data.mapper3.OpenDoorCommandMapper;
import app.data.mapper3.OpenDoorListMapper;

public final class OpenDoorRepositoryFactory implements dagger.internal.Factory<OpenDoorRepositoryImpl> {
  private final javax.inject.Provider<UrlApi> apiServiceProvider;

  private final javax.inject.Provider<OpenDoorListMapper> listMapperProvider;

  private final javax.inject.Provider<OpenDoorCommandMapper> commandMapperProvider;

  public OpenDoorRepositoryFactory(javax.inject.Provider<UrlApi> apiServiceProvider,
      javax.inject.Provider<OpenDoorListMapper> listMapperProvider,
      javax.inject.Provider<OpenDoorCommandMapper> commandMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.listMapperProvider = listMapperProvider;
    this.commandMapperProvider = commandMapperProvider;
  }

  @Override
  public OpenDoorRepositoryImpl get() {
    // Order must match the constructor: API, list mapper, then command mapper.
    return new OpenDoorRepositoryImpl(apiServiceProvider.get(), listMapperProvider.get(), commandMapperProvider.get());
  }

  public static OpenDoorRepositoryFactory create(javax.inject.Provider<UrlApi> apiServiceProvider,
      javax.inject.Provider<OpenDoorListMapper> listMapperProvider,
      javax.inject.Provider<OpenDoorCommandMapper> commandMapperProvider) {
    return new OpenDoorRepositoryFactory(apiServiceProvider, listMapperProvider, commandMapperProvider);
  }
}

/*
 * Builds OpenDoorRepositoryImpl objects for Dagger. It holds providers for the list mapper, the
 * command mapper and the ShiftRemoteHolder, and resolves all three on each get() call.
 */
package app.repository;

import app.cache.store.ShiftRemoteHolder;
import app.data.mapper2.OpenDoorCommandMapper;
import app.data.mapper2.OpenDoorListMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenDoorRepositoryFactory implements Factory<OpenDoorRepositoryImpl> {
  private final Provider<OpenDoorListMapper> openDoorListMapperProvider;

  private final Provider<OpenDoorCommandMapper> openDoorCommandMapperProvider;

  private final Provider<ShiftRemoteHolder> remoteSourceProvider;

  public OpenDoorRepositoryFactory(Provider<OpenDoorListMapper> openDoorListMapperProvider,
      Provider<OpenDoorCommandMapper> openDoorCommandMapperProvider,
      Provider<ShiftRemoteHolder> remoteSourceProvider) {
    this.openDoorListMapperProvider = openDoorListMapperProvider;
    this.openDoorCommandMapperProvider = openDoorCommandMapperProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OpenDoorRepositoryImpl get() {
    // Order matches the OpenDoorRepositoryImpl constructor: list mapper, command mapper, then
    // remote holder. All three have distinct types, so a swap fails to compile.
    return new OpenDoorRepositoryImpl(openDoorListMapperProvider.get(), openDoorCommandMapperProvider.get(), remoteSourceProvider.get());
  }

  // Static equivalent of the constructor; it only stores the providers.
  public static OpenDoorRepositoryFactory create(
      Provider<OpenDoorListMapper> openDoorListMapperProvider,
      Provider<OpenDoorCommandMapper> openDoorCommandMapperProvider,
      Provider<ShiftRemoteHolder> remoteSourceProvider) {
    return new OpenDoorRepositoryFactory(openDoorListMapperProvider, openDoorCommandMapperProvider, remoteSourceProvider);
  }
}

/*
 * Dagger factory that builds a new TimeClockRepository on every get() call from four providers,
 * one per constructor parameter, and offers create() as a static wrapper around its constructor.
 */
package app.clock;

import app.api.TimeClockEntryApi;
import app.data.mapper3.TimeClockLastActionMapper;
import app.core.data.layer.clock.mapper.TimeClockRequestMapper;
import app.data.mapper3.TimeClockResponseMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeClockRepositoryFactory implements Factory<TimeClockRepository> {
  private final Provider<TimeClockEntryApi> timeClockApiProvider;

  private final Provider<TimeClockLastActionMapper> lastActionMapperProvider;

  private final Provider<TimeClockResponseMapper> responseMapperProvider;

  private final Provider<TimeClockRequestMapper> requestMapperProvider;

  public TimeClockRepositoryFactory(Provider<TimeClockEntryApi> timeClockApiProvider,
      Provider<TimeClockLastActionMapper> lastActionMapperProvider,
      Provider<TimeClockResponseMapper> responseMapperProvider,
      Provider<TimeClockRequestMapper> requestMapperProvider) {
    this.timeClockApiProvider = timeClockApiProvider;
    this.lastActionMapperProvider = lastActionMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  @Override
  public TimeClockRepository get() {
    // Each call queries all four providers in constructor order: API, last-action mapper, response
    // mapper, request mapper. Their types differ, so a swap would not compile, but keep this order
    // when changing the constructor.
    return new TimeClockRepository(timeClockApiProvider.get(), lastActionMapperProvider.get(), responseMapperProvider.get(), requestMapperProvider.get());
  }

  public static TimeClockRepositoryFactory create(
      Provider<TimeClockEntryApi> timeClockApiProvider,
      Provider<TimeClockLastActionMapper> lastActionMapperProvider,
      Provider<TimeClockResponseMapper> responseMapperProvider,
      Provider<TimeClockRequestMapper> requestMapperProvider) {
    return new TimeClockRepositoryFactory(timeClockApiProvider, lastActionMapperProvider, responseMapperProvider, requestMapperProvider);
  }
}

/*
 * Builds CalendarRepositoryImpl objects for Dagger injection from three providers: one for the
 * leave-calendar API and two for the mappers that turn its responses into calendar entities. Every
 * call to get constructs a fresh repository and asks each provider for its dependency at that
 * moment, so the providers decide whether those dependencies are shared.
 */
package app.clock;

import app.api.LeaveCalendarApi;
import app.data.mapper3.CalendarMapper;
import app.data.mapper3.ScheduleCalendarMapper;

public final class CalendarRepositoryFactory implements dagger.internal.Factory<CalendarRepositoryImpl> {
  private final javax.inject.Provider<LeaveCalendarApi> apiServiceProvider;

  private final javax.inject.Provider<CalendarMapper> mapperProvider;

  private final javax.inject.Provider<ScheduleCalendarMapper> listMapperProvider;

  public CalendarRepositoryFactory(javax.inject.Provider<LeaveCalendarApi> apiServiceProvider,
      javax.inject.Provider<CalendarMapper> mapperProvider, javax.inject.Provider<ScheduleCalendarMapper> listMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  @Override
  public CalendarRepositoryImpl get() {
    // Argument order must match the repository constructor: API first, then the CalendarMapper,
    // then the ScheduleCalendarMapper.
    return new CalendarRepositoryImpl(apiServiceProvider.get(), mapperProvider.get(), listMapperProvider.get());
  }

  public static CalendarRepositoryFactory create(javax.inject.Provider<LeaveCalendarApi> apiServiceProvider,
      javax.inject.Provider<CalendarMapper> mapperProvider, javax.inject.Provider<ScheduleCalendarMapper> listMapperProvider) {
    return new CalendarRepositoryFactory(apiServiceProvider, mapperProvider, listMapperProvider);
  }
}

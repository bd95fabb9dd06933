package app.clock;

import app.api.LeaveCalendarApi;
import app.data.mapper3.CalendarMapper;
import app.data.mapper3.ScheduleCalendarMapper;

/**
 * Builds a CalendarRepositoryImpl from its three providers. The argument order must match the
 * constructor: api service, month mapper, list mapper.
 */
public final class CalendarRepositoryFactory implements f.b.d_2<CalendarRepositoryImpl> {
  private final i.a.a<LeaveCalendarApi> apiServiceProvider;

  private final i.a.a<CalendarMapper> mapperProvider;

  private final i.a.a<ScheduleCalendarMapper> listMapperProvider;

  public CalendarRepositoryFactory(i.a.a<LeaveCalendarApi> apiServiceProvider,
      i.a.a<CalendarMapper> mapperProvider, i.a.a<ScheduleCalendarMapper> listMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  /**
   * Every call builds a new repository and asks each provider again, so instances are not shared
   * between calls.
   */
  @Override
  public CalendarRepositoryImpl get() {
    return new CalendarRepositoryImpl(apiServiceProvider.get(), mapperProvider.get(), listMapperProvider.get());
  }

  /**
   * Static entry point. It only stores the providers; nothing is resolved until get is called.
   */
  public static CalendarRepositoryFactory create(i.a.a<LeaveCalendarApi> apiServiceProvider,
      i.a.a<CalendarMapper> mapperProvider, i.a.a<ScheduleCalendarMapper> listMapperProvider) {
    return new CalendarRepositoryFactory(apiServiceProvider, mapperProvider, listMapperProvider);
  }
}

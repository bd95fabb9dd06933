/*
 * Dagger factory that builds AuthRepository instances from an AuthApi and three mappers, whatever
 * its class and field names suggest. get() reads each provider anew and constructs a fresh
 * repository per call. newInstance() builds one directly from instances already resolved, without
 * touching any provider.
 */
package app.clock;

import app.api.AuthApi;
import app.data.mapper3.OAuthMapper;
import app.data.mapper3.SessionMapper;
import app.data.mapper3.SignOutMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApi> scheduleApiProvider;

  private final Provider<SessionMapper> shiftListMapperProvider;

  private final Provider<SignOutMapper> shiftSummaryMapperProvider;

  private final Provider<OAuthMapper> shiftDetailMapperProvider;

  public ScheduleRepositoryFactory(Provider<AuthApi> scheduleApiProvider,
      Provider<SessionMapper> shiftListMapperProvider,
      Provider<SignOutMapper> shiftSummaryMapperProvider,
      Provider<OAuthMapper> shiftDetailMapperProvider) {
    this.scheduleApiProvider = scheduleApiProvider;
    this.shiftListMapperProvider = shiftListMapperProvider;
    this.shiftSummaryMapperProvider = shiftSummaryMapperProvider;
    this.shiftDetailMapperProvider = shiftDetailMapperProvider;
  }

  @Override
  public AuthRepository get() {
    // Provider fields map to constructor positions in declaration order: shiftListMapperProvider
    // supplies the SessionMapper, shiftSummaryMapperProvider the SignOutMapper, and
    // shiftDetailMapperProvider the OAuthMapper.
    return new AuthRepository(scheduleApiProvider.get(), shiftListMapperProvider.get(), shiftSummaryMapperProvider.get(), shiftDetailMapperProvider.get());
  }

  public static ScheduleRepositoryFactory create(Provider<AuthApi> scheduleApiProvider,
      Provider<SessionMapper> shiftListMapperProvider,
      Provider<SignOutMapper> shiftSummaryMapperProvider,
      Provider<OAuthMapper> shiftDetailMapperProvider) {
    return new ScheduleRepositoryFactory(scheduleApiProvider, shiftListMapperProvider, shiftSummaryMapperProvider, shiftDetailMapperProvider);
  }

  public static AuthRepository newInstance(AuthApi scheduleApi,
      SessionMapper shiftListMapper,
      SignOutMapper shiftSummaryMapper,
      OAuthMapper shiftDetailMapper) {
    // Same construction as get(), with no provider lookups.
    return new AuthRepository(scheduleApi, shiftListMapper, shiftSummaryMapper, shiftDetailMapper);
  }
}

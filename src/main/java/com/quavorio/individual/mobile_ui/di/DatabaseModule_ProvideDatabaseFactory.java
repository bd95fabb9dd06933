/*
 * Hands the app database to the injection graph: get() takes the current Application from its
 * provider and passes it, with the DatabaseModule, to the static proxyProvideDatabase, which calls
 * provideDatabase and rejects a null result.
 */
package com.quavorio.individual.mobile_ui.di;

import android.app.Application;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

public final class DatabaseModule_ProvideDatabaseFactory implements dagger.internal.Factory<QuavoRioIndividualDatabase> {
  private final DatabaseModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuavoRioIndividualDatabase get() {
    // The Application is fetched again on each call, and nothing is cached at this level.
    return proxyProvideDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  public static QuavoRioIndividualDatabase proxyProvideDatabase(DatabaseModule instance,
      Application context) {
    QuavoRioIndividualDatabase database = instance.provideDatabase(context);
    // A null database throws a NullPointerException with this message instead of reaching callers.
    dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}

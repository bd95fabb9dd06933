/*
 * Dagger factory that builds ContactRepository instances from six providers, one per constructor
 * argument. get() pulls a value from every provider and constructs a new repository on each call,
 * so whether instances are shared depends on how the providers are scoped. create() is a static
 * shortcut for the constructor.
 */
package app.clock;

import app.api.UserApi;
import app.api.UserImagesApi;
import app.data.mapper3.CCListMapper;
import app.data.mapper3.ContactMapper2;
import app.data.mapper3.ContactMapper;
import app.data.mapper3.StaffImageURLsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactRepositoryFactory implements Factory<ContactRepository> {
  private final Provider<UserApi> contactApiProvider;

  private final Provider<UserImagesApi> staffImageApiProvider;

  private final Provider<ContactMapper2> contactMapperProvider;

  private final Provider<ContactMapper> contactDetailMapperProvider;

  private final Provider<StaffImageURLsMapper> staffImageMapperProvider;

  private final Provider<CCListMapper> ccListMapperProvider;

  public ContactRepositoryFactory(Provider<UserApi> contactApiProvider,
      Provider<UserImagesApi> staffImageApiProvider, Provider<ContactMapper2> contactMapperProvider,
      Provider<ContactMapper> contactDetailMapperProvider,
      Provider<StaffImageURLsMapper> staffImageMapperProvider,
      Provider<CCListMapper> ccListMapperProvider) {
    this.contactApiProvider = contactApiProvider;
    this.staffImageApiProvider = staffImageApiProvider;
    this.contactMapperProvider = contactMapperProvider;
    this.contactDetailMapperProvider = contactDetailMapperProvider;
    this.staffImageMapperProvider = staffImageMapperProvider;
    this.ccListMapperProvider = ccListMapperProvider;
  }

  @Override
  public ContactRepository get() {
    // Provider results are passed in the order of ContactRepository's constructor parameters.
    // Every type differs, so a swap would not compile, but keep this order when adding a
    // dependency.
    return new ContactRepository(contactApiProvider.get(), staffImageApiProvider.get(), contactMapperProvider.get(), contactDetailMapperProvider.get(), staffImageMapperProvider.get(), ccListMapperProvider.get());
  }

  public static ContactRepositoryFactory create(Provider<UserApi> contactApiProvider,
      Provider<UserImagesApi> staffImageApiProvider, Provider<ContactMapper2> contactMapperProvider,
      Provider<ContactMapper> contactDetailMapperProvider,
      Provider<StaffImageURLsMapper> staffImageMapperProvider,
      Provider<CCListMapper> ccListMapperProvider) {
    return new ContactRepositoryFactory(contactApiProvider, staffImageApiProvider, contactMapperProvider, contactDetailMapperProvider, staffImageMapperProvider, ccListMapperProvider);
  }
}

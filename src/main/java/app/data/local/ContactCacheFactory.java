/*
 * Builds ContactCacheImpl objects for Dagger through its Factory interface. It keeps one Provider
 * for the database and one for each of the four contact mappers, and resolves none of them until
 * get() is called. Each get() pulls one value from every provider and passes them to a new
 * ContactCacheImpl.
 */
package app.data.local;

import app.data.mapper.ContactListMapper;
import app.data.mapper.ContactMapper;
import app.data.mapper.ContactUserInfoListMapper;
import app.data.mapper.ContactUserInfoMapper;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactCacheFactory implements Factory<ContactCacheImpl> {
  private final Provider<QuavoRioIndividualDatabase> databaseProvider;

  private final Provider<ContactUserInfoMapper> contactEntityMapperProvider;

  private final Provider<ContactUserInfoListMapper> contactDbListMapperProvider;

  private final Provider<ContactMapper> contactDbMapperProvider;

  private final Provider<ContactListMapper> contactDbEntityListMapperProvider;

  // Only stores the providers; nothing is resolved here, so building the factory has no side
  // effects on the database or the mappers.
  public ContactCacheFactory(Provider<QuavoRioIndividualDatabase> databaseProvider,
      Provider<ContactUserInfoMapper> contactEntityMapperProvider,
      Provider<ContactUserInfoListMapper> contactDbListMapperProvider,
      Provider<ContactMapper> contactDbMapperProvider,
      Provider<ContactListMapper> contactDbEntityListMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.contactEntityMapperProvider = contactEntityMapperProvider;
    this.contactDbListMapperProvider = contactDbListMapperProvider;
    this.contactDbMapperProvider = contactDbMapperProvider;
    this.contactDbEntityListMapperProvider = contactDbEntityListMapperProvider;
  }

  @Override
  public ContactCacheImpl get() {
    // Arguments follow the ContactCacheImpl constructor order: database, ContactUserInfoMapper,
    // ContactUserInfoListMapper, ContactMapper, ContactListMapper. The provider field names do not
    // match the mapper types, so match by type when editing.
    return new ContactCacheImpl(databaseProvider.get(), contactEntityMapperProvider.get(), contactDbListMapperProvider.get(), contactDbMapperProvider.get(), contactDbEntityListMapperProvider.get());
  }

  // Static equivalent of the constructor, taking the same five providers in the same order.
  public static ContactCacheFactory create(Provider<QuavoRioIndividualDatabase> databaseProvider,
      Provider<ContactUserInfoMapper> contactEntityMapperProvider,
      Provider<ContactUserInfoListMapper> contactDbListMapperProvider,
      Provider<ContactMapper> contactDbMapperProvider,
      Provider<ContactListMapper> contactDbEntityListMapperProvider) {
    return new ContactCacheFactory(databaseProvider, contactEntityMapperProvider, contactDbListMapperProvider, contactDbMapperProvider, contactDbEntityListMapperProvider);
  }
}

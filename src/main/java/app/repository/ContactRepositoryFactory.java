/*
 * Builds ContactRepositoryImpl instances for dependency injection from five providers: the contact
 * mapper, the contact-list mapper, the local/remote contact source pair, the staff-image mapper
 * and the CC-list mapper. Each get() call asks every provider for a value and passes the results
 * to a new repository.
 */
package app.repository;

import app.cache.store.ContactSourcePair;
import app.data.mapper2.CCListMapper;
import app.data.mapper2.ContactListMapper;
import app.data.mapper2.ContactMapper;
import app.data.mapper2.StaffImageModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactRepositoryFactory implements Factory<ContactRepositoryImpl> {
  private final Provider<ContactMapper> contactMapperProvider;

  private final Provider<ContactListMapper> contactListMapperProvider;

  /**
   * Supplies the pair whose local and remote sides the repository reads from and writes to.
   */
  private final Provider<ContactSourcePair> contactApiProvider;

  private final Provider<StaffImageModelMapper> staffImageMapperProvider;

  private final Provider<CCListMapper> ccListMapperProvider;

  public ContactRepositoryFactory(Provider<ContactMapper> contactMapperProvider,
      Provider<ContactListMapper> contactListMapperProvider,
      Provider<ContactSourcePair> contactApiProvider,
      Provider<StaffImageModelMapper> staffImageMapperProvider,
      Provider<CCListMapper> ccListMapperProvider) {
    this.contactMapperProvider = contactMapperProvider;
    this.contactListMapperProvider = contactListMapperProvider;
    this.contactApiProvider = contactApiProvider;
    this.staffImageMapperProvider = staffImageMapperProvider;
    this.ccListMapperProvider = ccListMapperProvider;
  }

  @Override
  public ContactRepositoryImpl get() {
    // The argument order follows the repository constructor, which puts the source pair third,
    // after the two contact mappers and before the image and CC mappers.
    return new ContactRepositoryImpl(contactMapperProvider.get(), contactListMapperProvider.get(), contactApiProvider.get(), staffImageMapperProvider.get(), ccListMapperProvider.get());
  }

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public static ContactRepositoryFactory create(Provider<ContactMapper> contactMapperProvider,
      Provider<ContactListMapper> contactListMapperProvider,
      Provider<ContactSourcePair> contactApiProvider,
      Provider<StaffImageModelMapper> staffImageMapperProvider,
      Provider<CCListMapper> ccListMapperProvider) {
    return new ContactRepositoryFactory(contactMapperProvider, contactListMapperProvider, contactApiProvider, staffImageMapperProvider, ccListMapperProvider);
  }
}

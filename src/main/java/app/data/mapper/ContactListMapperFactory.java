/*
 * Dagger factory for ContactListMapper: create() returns one shared factory, and get() delegates
 * to newInstance(), which builds a new mapper each time.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ContactListMapperFactory implements Factory<ContactListMapper> {
  private static final ContactListMapperFactory INSTANCE = new ContactListMapperFactory();

  @Override
  public ContactListMapper get() {
    return newInstance();
  }

  public static ContactListMapperFactory create() {
    return INSTANCE;
  }

  public static ContactListMapper newInstance() {
    return new ContactListMapper();
  }
}

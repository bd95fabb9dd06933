/*
 * Dagger factory for ContactUserInfoListMapper: create() returns one shared factory, and get()
 * delegates to newInstance(), which builds a new mapper on each call.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ContactUserInfoListMapperFactory implements Factory<ContactUserInfoListMapper> {
  private static final ContactUserInfoListMapperFactory INSTANCE = new ContactUserInfoListMapperFactory();

  @Override
  public ContactUserInfoListMapper get() {
    return newInstance();
  }

  public static ContactUserInfoListMapperFactory create() {
    return INSTANCE;
  }

  public static ContactUserInfoListMapper newInstance() {
    return new ContactUserInfoListMapper();
  }
}

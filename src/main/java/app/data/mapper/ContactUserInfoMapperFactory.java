/*
 * Dagger factory whose get() builds a new ContactUserInfoMapper each time, while create() always
 * returns the one shared factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ContactUserInfoMapperFactory implements Factory<ContactUserInfoMapper> {
  private static final ContactUserInfoMapperFactory INSTANCE = new ContactUserInfoMapperFactory();

  @Override
  public ContactUserInfoMapper get() {
    return new ContactUserInfoMapper();
  }

  public static ContactUserInfoMapperFactory create() {
    return INSTANCE;
  }
}

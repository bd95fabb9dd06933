/*
 * Dagger factory whose get() builds a new ContactMapper on every call, while create() always
 * returns the same factory.
 */
package app.data.mapper;

import dagger.internal.Factory;

public final class ContactMapperFactory implements Factory<ContactMapper> {
  private static final ContactMapperFactory INSTANCE = new ContactMapperFactory();

  @Override
  public ContactMapper get() {
    return new ContactMapper();
  }

  public static ContactMapperFactory create() {
    return INSTANCE;
  }
}

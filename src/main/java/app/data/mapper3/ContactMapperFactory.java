/*
 * Dependency-injection factory whose shared instance hands out a new ContactMapper2 on every get
 * call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class ContactMapperFactory implements Factory<ContactMapper2> {
  private static final ContactMapperFactory INSTANCE = new ContactMapperFactory();

  public static ContactMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public ContactMapper2 get() {
    return new ContactMapper2();
  }
}

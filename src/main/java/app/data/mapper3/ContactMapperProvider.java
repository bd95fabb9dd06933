/*
 * Dependency-injection factory whose shared instance builds a new ContactMapper through its
 * no-argument constructor on every get call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class ContactMapperProvider implements Factory<ContactMapper> {
  private static final ContactMapperProvider INSTANCE = new ContactMapperProvider();

  public static ContactMapperProvider create() {
    return INSTANCE;
  }

  @Override
  public ContactMapper get() {
    return new ContactMapper();
  }
}

/*
 * Dagger factory for ContactListMapper. get() goes through the static newInstance(), which can
 * reach the package-private constructor, giving a new mapper on each call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ContactListMapperFactory implements Factory<ContactListMapper> {
    private static final ContactListMapperFactory INSTANCE = new ContactListMapperFactory();

    @Override
    public ContactListMapper get() {
        return newInstance();
    }

    public static ContactListMapperFactory getInstance() {
        return INSTANCE;
    }

    public static ContactListMapper newInstance() {
        return new ContactListMapper();
    }
}

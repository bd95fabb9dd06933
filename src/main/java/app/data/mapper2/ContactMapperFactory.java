/*
 * Dagger factory that returns a new ContactMapper on each get(), exposed through one shared static
 * instance.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ContactMapperFactory implements Factory<ContactMapper> {
    private static final ContactMapperFactory INSTANCE = new ContactMapperFactory();

    @Override
    public ContactMapper get() {

        return new ContactMapper();
    }

    public static ContactMapperFactory getInstance() {
        return INSTANCE;
    }
}

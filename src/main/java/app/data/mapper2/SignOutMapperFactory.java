/*
 * Dagger factory for SignOutMapper. get() calls newInstance(), which can use the package-private
 * constructor, so every request yields a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class SignOutMapperFactory implements Factory<SignOutMapper> {
    private static final SignOutMapperFactory INSTANCE = new SignOutMapperFactory();

    @Override
    public SignOutMapper get() {
        return newInstance();
    }

    public static SignOutMapperFactory getInstance() {
        return INSTANCE;
    }

    public static SignOutMapper newInstance() {
        return new SignOutMapper();
    }
}

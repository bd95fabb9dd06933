package app.data.mapper2;

import f.b.d_2;

/**
 * Provider for SignOutMapper; uses newInstance because the mapper's constructor is
 * package-private.
 */
public final class SignOutMapperFactory implements d_2<SignOutMapper> {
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

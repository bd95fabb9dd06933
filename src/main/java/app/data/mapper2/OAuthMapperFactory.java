/*
 * Dagger factory that builds a new OAuthMapper on each get() call and is itself a single static
 * instance.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class OAuthMapperFactory implements Factory<OAuthMapper> {
    private static final OAuthMapperFactory INSTANCE = new OAuthMapperFactory();

    @Override
    public OAuthMapper get() {
        return new OAuthMapper();
    }

    public static OAuthMapperFactory getInstance() {
        return INSTANCE;
    }
}

/*
 * Dagger factory returning a new SessionMapper from each get(), shared as one static instance
 * through getInstance().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class SessionMapperFactory implements Factory<SessionMapper> {
    private static final SessionMapperFactory INSTANCE = new SessionMapperFactory();

    @Override
    public SessionMapper get() {
        return new SessionMapper();
    }

    public static SessionMapperFactory getInstance() {
        return INSTANCE;
    }
}

package app.data.mapper2;

import f.b.d_2;

/**
 * Provider with one shared instance that creates a new SessionMapper on every call.
 */
public final class SessionMapperFactory implements d_2<SessionMapper> {
    private static final SessionMapperFactory INSTANCE = new SessionMapperFactory();

    @Override
    public SessionMapper get() {
        return new SessionMapper();
    }

    public static SessionMapperFactory getInstance() {
        return INSTANCE;
    }
}

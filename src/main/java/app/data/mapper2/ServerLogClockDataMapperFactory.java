/*
 * Dagger factory whose get() creates a new ServerLogClockDataMapper on each call, while
 * getInstance() always hands back the same static factory.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class ServerLogClockDataMapperFactory implements Factory<ServerLogClockDataMapper> {
    private static final ServerLogClockDataMapperFactory INSTANCE = new ServerLogClockDataMapperFactory();

    @Override
    public ServerLogClockDataMapper get() {
        return new ServerLogClockDataMapper();
    }

    public static ServerLogClockDataMapperFactory getInstance() {
        return INSTANCE;
    }
}

/*
 * Dagger factory that returns a new OpenDoorListMapper on each get(), reached through the single
 * static instance from getInstance().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class OpenDoorListMapperFactory implements Factory<OpenDoorListMapper> {
    private static final OpenDoorListMapperFactory INSTANCE = new OpenDoorListMapperFactory();

    @Override
    public OpenDoorListMapper get() {
        return new OpenDoorListMapper();
    }

    public static OpenDoorListMapperFactory getInstance() {
        return INSTANCE;
    }
}

package app.data.mapper2;

import f.b.d_2;

/**
 * Provider with one shared instance that returns a new OpenDoorListMapper on every get call.
 */
public final class OpenDoorListMapperFactory implements d_2<OpenDoorListMapper> {
    private static final OpenDoorListMapperFactory INSTANCE = new OpenDoorListMapperFactory();

    @Override
    public OpenDoorListMapper get() {
        return new OpenDoorListMapper();
    }

    public static OpenDoorListMapperFactory getInstance() {
        return INSTANCE;
    }
}

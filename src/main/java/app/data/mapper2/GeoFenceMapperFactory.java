package app.data.mapper2;

import f.b.d_2;

/**
 * Provider with one shared instance that creates a new GeoFenceMapper on every call.
 */
public final class GeoFenceMapperFactory implements d_2<GeoFenceMapper> {
    private static final GeoFenceMapperFactory INSTANCE = new GeoFenceMapperFactory();
    @Override
    public GeoFenceMapper get() {
        return new GeoFenceMapper();
    }

    public static GeoFenceMapperFactory getInstance() {
        return INSTANCE;
    }
}

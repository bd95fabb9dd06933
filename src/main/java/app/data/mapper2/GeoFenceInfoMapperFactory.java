package app.data.mapper2;

import f.b.d_2;

/**
 * Provider with one shared instance that creates a new GeoFenceInfoMapper on every call.
 */
public final class GeoFenceInfoMapperFactory implements d_2<GeoFenceInfoMapper> {
    private static final GeoFenceInfoMapperFactory INSTANCE = new GeoFenceInfoMapperFactory();
    @Override
    public GeoFenceInfoMapper get() {
        return new GeoFenceInfoMapper();
    }
    public static GeoFenceInfoMapperFactory getInstance() {
        return INSTANCE;
    }
}

/*
 * Dagger factory producing a new GeoFenceMapper on each get(), with one static factory instance
 * shared through getInstance().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class GeoFenceMapperFactory implements Factory<GeoFenceMapper> {
    private static final GeoFenceMapperFactory INSTANCE = new GeoFenceMapperFactory();
    @Override
    public GeoFenceMapper get() {
        return new GeoFenceMapper();
    }

    public static GeoFenceMapperFactory getInstance() {
        return INSTANCE;
    }
}

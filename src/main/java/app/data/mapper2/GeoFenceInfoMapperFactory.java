/*
 * Dagger factory whose get() creates a new GeoFenceInfoMapper every time. Callers share the single
 * static factory returned by getInstance().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class GeoFenceInfoMapperFactory implements Factory<GeoFenceInfoMapper> {
    private static final GeoFenceInfoMapperFactory INSTANCE = new GeoFenceInfoMapperFactory();
    @Override
    public GeoFenceInfoMapper get() {
        return new GeoFenceInfoMapper();
    }
    public static GeoFenceInfoMapperFactory getInstance() {
        return INSTANCE;
    }
}

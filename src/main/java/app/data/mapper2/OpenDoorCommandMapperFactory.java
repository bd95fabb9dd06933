/*
 * Dagger factory for OpenDoorCommandMapper: get() constructs a new mapper each time, and
 * getInstance() returns the one static factory.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class OpenDoorCommandMapperFactory implements Factory<OpenDoorCommandMapper> {
    private static final OpenDoorCommandMapperFactory INSTANCE = new OpenDoorCommandMapperFactory();

    @Override
    public OpenDoorCommandMapper get() {
        return new OpenDoorCommandMapper();
    }

    public static OpenDoorCommandMapperFactory getInstance() {
        return INSTANCE;
    }
}

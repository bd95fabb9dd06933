/*
 * Provides StringMapper instances for dependency injection; getInstance() returns the shared
 * provider, and get() makes a new mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class StringMapperProvider implements Factory<StringMapper> {
    private static final StringMapperProvider INSTANCE = new StringMapperProvider();

    public static StringMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public StringMapper get() {
        return new StringMapper();
    }
}

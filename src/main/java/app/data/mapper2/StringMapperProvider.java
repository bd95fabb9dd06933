package app.data.mapper2;

import f.b.d_2;

/**
 * Singleton provider that returns a new StringMapper on each get.
 */
public final class StringMapperProvider implements d_2<StringMapper> {
    private static final StringMapperProvider INSTANCE = new StringMapperProvider();

    public static StringMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public StringMapper get() {
        return new StringMapper();
    }
}

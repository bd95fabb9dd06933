package app.data.mapper2;

import f.b.d_2;

public final class PlaceholderMapperProvider implements d_2<PlaceholderMapper> {
    private static final PlaceholderMapperProvider INSTANCE = new PlaceholderMapperProvider();

    public static PlaceholderMapperProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Static factory that builds the mapper without going through the singleton, needed because
     * the constructor is package-private.
     */
    public static PlaceholderMapper create() {
        return new PlaceholderMapper();
    }

    @Override
    public PlaceholderMapper get() {
        return new PlaceholderMapper();
    }
}

/*
 * Creates PlaceholderMapper objects, which only same-package code can construct; the static
 * create() and the instance get() both return a new mapper on each call.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class PlaceholderMapperProvider implements Factory<PlaceholderMapper> {
    private static final PlaceholderMapperProvider INSTANCE = new PlaceholderMapperProvider();

    public static PlaceholderMapperProvider getInstance() {
        return INSTANCE;
    }

    public static PlaceholderMapper create() {
        return new PlaceholderMapper();
    }

    @Override
    public PlaceholderMapper get() {
        return new PlaceholderMapper();
    }
}

/*
 * Dagger factory that creates a new StaffImageModelMapper for each get() call and exposes one
 * shared static instance through getInstance().
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class StaffImageModelMapperFactory implements Factory<StaffImageModelMapper> {
    private static final StaffImageModelMapperFactory INSTANCE = new StaffImageModelMapperFactory();

    @Override
    public StaffImageModelMapper get() {
        return new StaffImageModelMapper();
    }

    public static StaffImageModelMapperFactory getInstance() {
        return INSTANCE;
    }
}

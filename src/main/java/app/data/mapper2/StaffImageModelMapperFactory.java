package app.data.mapper2;

import f.b.d_2;

/**
 * Provider with one shared instance that returns a new StaffImageModelMapper on every get call.
 */
public final class StaffImageModelMapperFactory implements d_2<StaffImageModelMapper> {
    private static final StaffImageModelMapperFactory INSTANCE = new StaffImageModelMapperFactory();

    @Override
    public StaffImageModelMapper get() {
        return new StaffImageModelMapper();
    }

    public static StaffImageModelMapperFactory getInstance() {
        return INSTANCE;
    }
}

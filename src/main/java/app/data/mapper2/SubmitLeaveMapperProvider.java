/*
 * Supplies SubmitLeaveMapper to dependency injection: getInstance() gives the single static
 * provider, and get() creates a fresh mapper.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class SubmitLeaveMapperProvider implements Factory<SubmitLeaveMapper> {
    private static final SubmitLeaveMapperProvider INSTANCE = new SubmitLeaveMapperProvider();

    public static SubmitLeaveMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public SubmitLeaveMapper get() {
        return new SubmitLeaveMapper();
    }
}

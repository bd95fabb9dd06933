package app.data.mapper2;

import f.b.d_2;

/**
 * Shared singleton provider whose get returns a new SubmitLeaveMapper on every call.
 */
public final class SubmitLeaveMapperProvider implements d_2<SubmitLeaveMapper> {
    private static final SubmitLeaveMapperProvider INSTANCE = new SubmitLeaveMapperProvider();

    public static SubmitLeaveMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public SubmitLeaveMapper get() {
        return new SubmitLeaveMapper();
    }
}

/*
 * Dagger factory singleton whose get builds a new MessageMapper on every call; getInstance returns
 * the one shared INSTANCE.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class ScheduleMapperProvider implements Factory<MessageMapper> {

    private static final ScheduleMapperProvider INSTANCE = new ScheduleMapperProvider();

    public static ScheduleMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageMapper get() {
        return new MessageMapper();
    }
}

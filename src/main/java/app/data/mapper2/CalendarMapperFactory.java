/*
 * Dagger factory for CalendarMapper2: every get() builds a new mapper, while the factory itself is
 * one shared static instance.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class CalendarMapperFactory implements Factory<CalendarMapper2> {
    private static final CalendarMapperFactory INSTANCE = new CalendarMapperFactory();

    @Override
    public CalendarMapper2 get() {
        return new CalendarMapper2();
    }

    public static CalendarMapperFactory getInstance() {
        return INSTANCE;
    }
}

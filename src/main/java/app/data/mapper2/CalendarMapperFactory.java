package app.data.mapper2;

import f.b.d_2;

/**
 * Provider with one shared instance that hands out a new CalendarMapper2 on every call.
 */
public final class CalendarMapperFactory implements d_2<CalendarMapper2> {
    private static final CalendarMapperFactory INSTANCE = new CalendarMapperFactory();

    @Override
    public CalendarMapper2 get() {
        return new CalendarMapper2();
    }

    public static CalendarMapperFactory getInstance() {
        return INSTANCE;
    }
}

/*
 * Keeps the CalendarDataSource given to its constructor and hands that same instance back from
 * getCalendarSource.
 */
package app.cache.store;

public class CalendarDataSourceHolder {
    private CalendarDataSource calendarSource;

    public CalendarDataSourceHolder(CalendarDataSource source){
        this.calendarSource = source;
    }

    public CalendarDataSource getCalendarSource(){
        return this.calendarSource;
    }
}

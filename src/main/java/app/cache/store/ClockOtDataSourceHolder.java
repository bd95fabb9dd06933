/*
 * Holds the ClockOtDataSource given at construction and exposes it only through the
 * ClockOvertimeApi interface.
 */
package app.cache.store;

import app.domain.ClockOvertimeApi;

public class ClockOtDataSourceHolder {

    private ClockOtDataSource clockOtSource;
    public ClockOtDataSourceHolder(ClockOtDataSource clockOtDataSource){
        this.clockOtSource = clockOtDataSource;
    }

    public ClockOvertimeApi getClockOtSource() {
        return clockOtSource;
    }
}

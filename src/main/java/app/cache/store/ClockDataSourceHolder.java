/*
 * Stores one ClockDataSource and returns it typed as ClockDataLogApi, so callers see only that
 * interface.
 */
package app.cache.store;

import app.domain.ClockDataLogApi;

public class ClockDataSourceHolder {

    private ClockDataSource clockSource;
    public ClockDataSourceHolder(ClockDataSource source){
        clockSource = source;
    }

    public ClockDataLogApi getClockSource() {
        return clockSource;
    }
}

/*
 * Keeps the one ClockTokenDataSource from its constructor and returns it as a StringResultApi,
 * which hides the concrete type from callers.
 */
package app.cache.store;

import app.domain.StringResultApi;

public class ClockTokenDataSourceHolder {
    private ClockTokenDataSource clockTokenSource;
    public ClockTokenDataSourceHolder(ClockTokenDataSource clockTokenDataSource){
        this.clockTokenSource = clockTokenDataSource;
    }

    public StringResultApi getClockTokenSource() {
        return clockTokenSource;
    }
}

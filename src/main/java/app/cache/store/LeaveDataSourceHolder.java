/*
 * Holds a ConfigurationApi rather than a LeaveDataSource and returns that same object from
 * getLeaveSource.
 */
package app.cache.store;

import app.domain.ConfigurationApi;

public class LeaveDataSourceHolder {
    private  ConfigurationApi leaveSource;

    LeaveDataSourceHolder(ConfigurationApi source) {
        this.leaveSource = source;
    }

    public ConfigurationApi getLeaveSource(){
        return this.leaveSource;
    }
}

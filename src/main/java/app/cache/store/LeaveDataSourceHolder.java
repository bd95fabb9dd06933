package app.cache.store;

/**
 * The constructor is package-private, so instances come from the factory or from newInstance.
 */
public class LeaveDataSourceHolder {
    private  LeaveDataStore leaveSource;

    LeaveDataSourceHolder(LeaveDataStore source) {
        this.leaveSource = source;
    }

    public LeaveDataStore getLeaveSource(){
        return this.leaveSource;
    }
}

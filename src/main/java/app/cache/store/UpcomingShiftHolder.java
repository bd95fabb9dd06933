/*
 * Holds an UpcomingShiftRemote and exposes it only through the UpcomingShiftApi interface, which
 * keeps the package-private class out of callers' hands.
 */
package app.cache.store;

import app.domain.UpcomingShiftApi;

public class UpcomingShiftHolder {
    private UpcomingShiftRemote shiftSource;

    public UpcomingShiftHolder(UpcomingShiftRemote shiftSource) {
        this.shiftSource = shiftSource;

    }

    public UpcomingShiftApi getShiftSource() {
        return shiftSource;
    }

}

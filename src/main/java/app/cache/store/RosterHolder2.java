/*
 * Holds a RosterRemote and returns it typed as RosterApi, the interface RosterRemote implements.
 */
package app.cache.store;

import app.domain.RosterApi;

public class RosterHolder2 {
    private RosterRemote source;

    public RosterHolder2(RosterRemote source) {
        this.source = source;
    }

    public RosterApi getRosterSource() {
        return source;
    }
}

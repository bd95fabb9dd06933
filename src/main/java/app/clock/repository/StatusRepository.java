package app.clock.repository;

import h.a.p;

public interface StatusRepository {

    /**
     * The status message is looked up by guid and name.
     */
    p<String> getStatusMessage(String guid, String name);
}

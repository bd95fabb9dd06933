/*
 * Declares one fetch of a status message string by guid and name.
 */
package app.clock.repository;

import io.reactivex.Observable;

public interface StatusRepository {

    Observable<String> getStatusMessage(String guid, String name);
}

/*
 * Declares one Observable fetch of the Configuration for a user guid and a device ID.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.Configuration;

import io.reactivex.Observable;

public interface ConfigurationRepository {

    Observable<Configuration> getConfiguration(String guid, String deviceID);

}

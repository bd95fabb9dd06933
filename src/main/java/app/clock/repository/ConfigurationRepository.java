package app.clock.repository;

import com.quavorio.individual.domain.model.Configuration;

import h.a.p;

public interface ConfigurationRepository {

    /**
     * Configuration is looked up per guid and per device ID.
     */
    p<Configuration> getConfiguration(String guid, String deviceID);

}

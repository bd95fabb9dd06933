package app.domain;

import com.quavorio.individual.data.model.ConfigurationEntity;

/**
 * API interface for configuration
 */
public interface ConfigurationApi {
    /**
     * Check configuration
     * @param code code
     * @param companyID Company ID
     * @return Configuration
     */
    io.reactivex.Observable<ConfigurationEntity> getConfiguration(String code, String companyID);
}

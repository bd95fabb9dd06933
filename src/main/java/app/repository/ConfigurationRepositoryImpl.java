/*
 * Fetches the configuration for a company and type guid from the leave source and maps each
 * emitted entity to a domain Configuration.
 */
package app.repository;

import com.quavorio.individual.data.model.ConfigurationEntity;
import com.quavorio.individual.domain.model.Configuration;

import app.cache.store.LeaveDataSourceHolder;
import app.clock.repository.ConfigurationRepository;
import app.data.mapper2.ConfigurationMapper;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ConfigurationRepositoryImpl implements ConfigurationRepository {
    private LeaveDataSourceHolder configApi;
    private ConfigurationMapper configMapper;

    /**
     * Package-private, so code outside this package gets instances through
     * ConfigurationRepositoryFactory.
     */
    ConfigurationRepositoryImpl(LeaveDataSourceHolder configApi, ConfigurationMapper configMapper) {
        this.configApi = configApi;
        this.configMapper = configMapper;
    }

    @Override
    public Observable<Configuration> getConfiguration(String companyGuid, String typeGuid) {
        // The request goes to the holder's leave source, not to a separate configuration source;
        // both guids are forwarded unchanged.
        return configApi.getLeaveSource().getConfiguration(companyGuid, typeGuid)
                .map(new Function<ConfigurationEntity, Configuration>() {
                    @Override
                    public Configuration apply(ConfigurationEntity configurationEntity) {
                        return configMapper.toDomain(configurationEntity);
                    }
                });
    }
}

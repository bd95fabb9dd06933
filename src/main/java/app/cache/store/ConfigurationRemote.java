/*
 * Forwards configuration requests to a ConfigurationApi and returns its Observable unchanged, with
 * no caching or mapping.
 */
package app.cache.store;

import app.domain.ConfigurationApi;
import com.quavorio.individual.data.model.ConfigurationEntity;

public class ConfigurationRemote{
    private ConfigurationApi api;

    /**
     * Package-private, so code outside this package builds instances through
     * ConfigurationRemoteFactory2.newInstance.
     */
    ConfigurationRemote(ConfigurationApi api) {
        this.api=api;
    }

    public io.reactivex.Observable<ConfigurationEntity> fetchConfiguration(String id, String tzo) {
        return api.getConfiguration(id,tzo);
    }
}

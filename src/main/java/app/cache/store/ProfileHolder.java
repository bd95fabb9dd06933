/*
 * Wraps a ConfigDataSource and exposes it through the RawResponseApi type. This compiles only
 * because ConfigDataSource is usable as a RawResponseApi.
 */
package app.cache.store;

import app.domain.RawResponseApi;

public class ProfileHolder {

    private ConfigDataSource profile;

    public ProfileHolder(ConfigDataSource profile) {
        this.profile = profile;
    }

    public RawResponseApi getProfileRepository() {
        return profile;
    }
}

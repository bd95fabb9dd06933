/*
 * Holds one PayrollRepositoryImpl given at construction and hands it out typed as PayrollApi.
 */
package app.cache.store;

import app.domain.PayrollApi;

public class ConfigHolder {
    private PayrollRepositoryImpl source;

    public ConfigHolder(PayrollRepositoryImpl source) {
        this.source = source;
    }

    public PayrollApi getSource() {
        return source;
    }
}

package app.cache.store;

import app.domain.RawResponseApi;
import app.domain.RawResponseQueryApi;

/**
 * Exposes the raw-response query as the RawResponseApi interface.
 */
public class ConfigDataSource implements RawResponseApi {
    private RawResponseQueryApi source;
    public ConfigDataSource(RawResponseQueryApi source){
        this.source = source;
    }

    @Override
    public h.a.j_2<o.r<l.d0>> getRawResponse(String url) {
        return this.source.getRawData(url);
    }
}

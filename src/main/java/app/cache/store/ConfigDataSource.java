/*
 * Implements RawResponseApi by handing the url to a RawResponseQueryApi's getRawData and returning
 * its Flowable of Retrofit responses with OkHttp bodies unchanged.
 */
package app.cache.store;

import app.domain.RawResponseApi;
import app.domain.RawResponseQueryApi;

public class ConfigDataSource implements RawResponseApi {
    private RawResponseQueryApi source;
    public ConfigDataSource(RawResponseQueryApi source){
        this.source = source;
    }

    @Override
    public io.reactivex.Flowable<retrofit2.Response<okhttp3.ResponseBody>> getRawResponse(String url) {
        return this.source.getRawData(url);
    }
}

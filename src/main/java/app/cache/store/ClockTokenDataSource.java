/*
 * Implements StringResultApi by forwarding getStringResult to the wrapped StringResultQueryApi's
 * getStringResultQuery, passing the same two arguments and returning its Observable unchanged.
 */
package app.cache.store;

import app.domain.StringResultApi;
import app.domain.StringResultQueryApi;

public class ClockTokenDataSource implements StringResultApi {
    StringResultQueryApi source;
    public ClockTokenDataSource(StringResultQueryApi clockTokenApi){
        this.source = clockTokenApi;
    }

    @Override
    public io.reactivex.Observable<String> getStringResult(String jsonStr, String userAgent) {
        return source.getStringResultQuery(jsonStr, userAgent);
    }
}

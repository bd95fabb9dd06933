/*
 * Fetches a URL as a Flowable of the raw Retrofit response, and callers parse the body.
 */
package app.domain;

public interface RawResponseQueryApi {
    io.reactivex.Flowable<retrofit2.Response<okhttp3.ResponseBody>> getRawData(String url);
}

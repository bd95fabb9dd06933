/*
 * Declares a streamed GET to any URL; wrapping the body in Response makes non-2xx replies arrive
 * as values, not errors.
 */
package app.api;

import okhttp3.ResponseBody;

public interface FileApi {

    @retrofit2.http.Streaming
    @retrofit2.http.GET
    io.reactivex.Flowable<retrofit2.Response<ResponseBody>> downloadFile(@retrofit2.http.Url String url);
}

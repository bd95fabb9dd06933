package app.domain;

/**
 * API interface for raw response data
 */
public interface RawResponseApi {
    /**
     * Returns the whole response wrapper for the given url, not a parsed entity.
     */
    io.reactivex.Flowable<retrofit2.Response<okhttp3.ResponseBody>> getRawResponse(String url);
}

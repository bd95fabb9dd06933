package app.domain;

/**
 * API interface for raw response data
 */
public interface RawResponseApi {
    /**
     * Returns the whole response wrapper for the given url, not a parsed entity.
     */
    h.a.j_2<o.r<l.d0>> getRawResponse(String url);
}

package app.domain;

public interface RawResponseQueryApi {
    /**
     * Same signature as RawResponseApi.getRawResponse under a different name.
     */
    h.a.j_2<o.r<l.d0>> getRawData(String url);
}

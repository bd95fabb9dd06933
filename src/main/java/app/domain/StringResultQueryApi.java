package app.domain;

public interface StringResultQueryApi {
    /**
     * Same arguments and result as StringResultApi.getStringResult.
     */
    h.a.p<String> getStringResultQuery(String runAs, String companyId);
}

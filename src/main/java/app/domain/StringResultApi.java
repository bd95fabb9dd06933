package app.domain;

/**
 * API interface for string result
 */
public interface StringResultApi {
    /**
     * Gets a plain string result for a runAs value and a company id.
     */
    io.reactivex.Observable<String> getStringResult(String runAs, String companyId);
}

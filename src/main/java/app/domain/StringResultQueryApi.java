/*
 * Declares one query by runAs and company id that emits a plain String.
 */
package app.domain;

public interface StringResultQueryApi {
    io.reactivex.Observable<String> getStringResultQuery(String runAs, String companyId);
}

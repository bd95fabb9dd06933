/*
 * Holds one company's record: GUID, ID, name, status and employee size as ints, telephone with
 * country code, registration number, a portal string, and both a single companyAddress and its
 * split parts (two lines, city, state, country, postal code).
 */
package com.quavorio.individual.data.model;

public class CompanyDetailEntity {

    public String companyGuid;
    public int status;
    public String companyID;
    public String companyName;
    public int employeeSize;
    public String companyAddress;
    public String companyTel;
    public String companyRegNo;
    public String portal;
    public String address1;
    public String address2;
    public String addressCity;
    public String addressState;
    public String addressCountry;
    public String addressPostalCode;
    public String countryCode;

    /**
     * Parameter order differs from field order. companyAddress comes before employeeSize,
     * countryCode follows companyTel, and status comes after companyRegNo. Callers must follow
     * this list, for example (guid, id, name, address, 50, tel, code, regNo, 1, …). The two int
     * arguments cannot be confused with strings, but string arguments in the wrong slot compile
     * without error.
     */
    public CompanyDetailEntity(String companyGuid, String companyID, String companyName, String companyAddress, int employeeSize, String companyTel, String countryCode, String companyRegNo, int status, String portal, String address1, String address2, String addressCity, String addressState, String addressCountry, String addressPostalCode) {
        this.companyGuid = companyGuid;
        this.companyID = companyID;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.employeeSize = employeeSize;
        this.companyTel = companyTel;
        this.countryCode = countryCode;
        this.companyRegNo = companyRegNo;
        this.status = status;
        this.portal = portal;
        this.address1 = address1;
        this.address2 = address2;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressCountry = addressCountry;
        this.addressPostalCode = addressPostalCode;

    }
}

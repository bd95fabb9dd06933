/*
 * Holds a company's identifiers, contact details, status and address as public fields, all set by
 * a single sixteen-argument constructor.
 */
package com.quavorio.individual.domain.model;

public class CompanyDetail {

    public String companyGuid;
    public String companyID;
    public String companyName;

    /**
     * A single companyAddress string sits beside the split address1, address2, city, state,
     * country and postal code fields. The constructor fills both forms separately and never
     * derives one from the other.
     */
    public String companyAddress;
    public int employeeSize;
    public String companyTel;
    public String countryCode;

    public String companyRegNo;
    public int status;
    public String portal;
    public String address1;
    public String address2;

    public String addressCity;
    public String addressState;
    public String addressCountry;
    public String addressPostalCode;

    /**
     * Assigns every field straight from its argument in declaration order. Fourteen parameters are
     * Strings, so a swapped pair still compiles.
     */
    public CompanyDetail(String companyGuid,String companyID,String companyName,String companyAddress,int employeeSize,String companyTel,String countryCode,String companyRegNo,int status,String portal,String address1,String address2,String addressCity,String addressState,String addressCountry,String addressPostalCode){
        this.companyGuid=companyGuid;
        this.companyID=companyID;
        this.companyName=companyName;
        this.companyAddress=companyAddress;
        this.employeeSize=employeeSize;
        this.companyTel=companyTel;
        this.countryCode=countryCode;
        this.companyRegNo=companyRegNo;
        this.status=status;
        this.portal=portal;
        this.address1=address1;
        this.address2=address2;
        this.addressCity=addressCity;
        this.addressState=addressState;
        this.addressCountry=addressCountry;
        this.addressPostalCode=addressPostalCode;
    }

}

/*
 * Holds one contact's profile as sixteen public string fields plus a favourite flag. Four
 * constructors fill progressively more of them, from none up to all seventeen.
 */
package com.quavorio.individual.domain.model;

public class Contact {


    /**
     * Every string starts as an empty string, so fields a shorter constructor leaves alone read as
     * "" rather than null. isFavourite starts false.
     */
    public String userGUID = "";
    public String fullName = "";
    public String designation = "";
    public String image_url = "";
    public String workEmail = "";
    public String workPhone = "";
    public String personalEmail = "";
    public String personalPhone = "";
    public String nric = "";
    public String fin = "";
    public String nationality = "";
    public String residentStatus = "";
    public String dateofBirth = "";
    public String department = "";
    public String jobGrade = "";
    public String reportTo = "";
    public boolean isFavourite;

    /**
     * Leaves every field at its default, for callers that set fields one at a time.
     */
    public Contact(){
    }

    /**
     * Sets only the guid and name. Passing null replaces their empty-string defaults with null.
     */
    public Contact(String userGUID,String fullName){
        this.userGUID = userGUID;
        this.fullName = fullName;
    }

    public Contact(String userGUID,String fullName,String designation,String image_url){
        this.userGUID = userGUID;
        this.fullName = fullName;
        this.designation = designation;
        this.image_url = image_url;
    }

    /**
     * Overwrites every default, so any null argument replaces that field's empty string with null.
     */
    public Contact(String userGUID,String fullName,String designation,String image_url, String workEmail,String workPhone, String personalEmail,String personalPhone, String nric,String fin, String nationality,String residentStatus, String dateofBirth,String department,String jobGrade,String reportTo,boolean isFavourite){
        this.userGUID = userGUID;
        this.fullName = fullName;
        this.designation = designation;
        this.image_url = image_url;
        this.workEmail = workEmail;
        this.workPhone = workPhone;
        this.personalEmail = personalEmail;
        this.personalPhone = personalPhone;
        this.nric = nric;
        this.fin = fin;
        this.nationality = nationality;
        this.residentStatus = residentStatus;
        this.dateofBirth = dateofBirth;
        this.department = department;
        this.jobGrade = jobGrade;
        this.reportTo = reportTo;
        this.isFavourite = isFavourite;

    }








}

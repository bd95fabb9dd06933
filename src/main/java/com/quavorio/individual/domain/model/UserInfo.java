/*
 * Profile record for one person, built from ID, name, designation and image URL, with the other
 * personal and work details filled in through setters. The detail fields start as empty strings,
 * so their getters return an empty string, not null, until a setter runs, and isFavourite starts
 * false. userGUID and fullName are public as well as having accessors, so callers can bypass the
 * setters.
 */
package com.quavorio.individual.domain.model;

public class UserInfo {


    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getFin() {
        return fin;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJobGrade() {
        return jobGrade;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNric() {
        return nric;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getPersonalPhone() {
        return personalPhone;
    }

    public String getReportTo() {
        return reportTo;
    }

    public String getResidentStatus() {
        return residentStatus;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public String getWorkPhone() {
        return workPhone;
    }



    private String designation;
    private String image_url;
    /**
     * Read through isFavourite() and written through setFavourite, in the usual boolean accessor
     * style.
     */
    private boolean isFavourite;
    public String fullName;
    /**
     * These defaults are the only initial values these fields get, since the constructor does not
     * touch them.
     */
    private String fin = "";
    private String nationality = "";
    private String dateofBirth = "";
    public String userGUID;
    private String nric = "";
    private String workEmail = "";
    private String personalEmail = "";
    private String reportTo = "";
    private String residentStatus = "";
    private String workPhone = "";
    private String personalPhone = "";
    private String jobGrade = "";
    private String department = "";

    /**
     * The empty-string assignments are overwritten at once by the arguments, so a null argument
     * still leaves its field null.
     */
    public UserInfo(String userGUID, String fullName, String designation, String image_url) {
        this.userGUID = "";
        this.fullName = "";
        this.designation = "";
        this.image_url = "";

        this.userGUID = userGUID;
        this.fullName = fullName;
        this.designation = designation;
        this.image_url = image_url;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setJobGrade(String jobGrade) {
        this.jobGrade = jobGrade;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setPersonalPhone(String personalPhone) {
        this.personalPhone = personalPhone;
    }

    public void setReportTo(String reportTo) {
        this.reportTo = reportTo;
    }

    public void setResidentStatus(String residentStatus) {
        this.residentStatus = residentStatus;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }


}

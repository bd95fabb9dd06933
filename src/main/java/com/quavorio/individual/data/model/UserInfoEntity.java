/*
 * Holds a person's profile: identity, contact details, ID numbers, nationality and residency,
 * birth date, department, job grade, reporting line and a favourite flag. All strings start empty
 * rather than null. userGUID and fullName are public, while the rest go through getters and
 * setters. The short constructor sets four fields and leaves the others at those empty defaults.
 * The full one sets all seventeen, so passing null there replaces a default with null.
 */
package com.quavorio.individual.data.model;

public class UserInfoEntity {
	/**
	 * Also exposed through getUserGUID and setUserGUID, so direct access and the accessors change
	 * the same field.
	 */
	public String userGUID = "";
	public String fullName = "";
	private String designation = "";
	private String image_url = "";
	private String workEmail = "";
	private String workPhone = "";
	private String personalEmail = "";
	private String personalPhone = "";
	private String nric = "";
	private String fin = "";
	private String nationality = "";
	private String residentStatus = "";
	private String dateofBirth = "";
	private String department = "";
	private String jobGrade = "";
	private String reportTo = "";
	/**
	 * No initialiser, so it starts false.
	 */
	private boolean isFavourite;

	/**
	 * Leaves contact, ID and organisation fields as empty strings and isFavourite false.
	 */
	public UserInfoEntity(String userGUID, String fullName, String designation, String image_url) {
		this.userGUID = userGUID;
		this.fullName = fullName;
		this.designation = designation;
		this.image_url = image_url;
	}
	/**
	 * Arguments follow field declaration order; sixteen are Strings, so swapped values compile
	 * silently.
	 */
	public UserInfoEntity(String userGUID, String fullName, String designation, String image_url, String workEmail, String workPhone, String personalEmail, String personalPhone, String nric, String fin, String nationality, String residentStatus, String dateofBirth, String department, String jobGrade, String reportTo, boolean isFavourite) {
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

	/**
	 * The getters and setters below are plain reads and writes with no validation or trimming;
	 * setting null replaces the empty default.
	 */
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

	/**
	 * The boolean accessor uses the is prefix, while its setter is setFavourite.
	 */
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

	/**
	 * Assigns the field directly because the parameter name differs from it.
	 */
	public void setFavourite(boolean favourite) {
		isFavourite = favourite;
	}

	public void setFin(String fin) {
		this.fin = fin;
	}

	/**
	 * Same field as the public fullName, so direct writes skip this setter.
	 */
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

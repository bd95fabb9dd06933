/*
 * Gson model for employment details; fields start empty, so keys missing from the reply read as
 * empty strings.
 */
package app.model.profile;

import com.google.gson.annotations.SerializedName;

public class EmploymentInfo {
    @SerializedName("Department")
    public String department = "";
    @SerializedName("JobGrade")
    public String jobGrade = "";
    @SerializedName("Designation")
    public String designation = "";
    @SerializedName("ReportsTo")
    public String reportsTo = "";
}

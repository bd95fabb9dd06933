/*
 * Gson model for identity details, each field bound by its annotation to the JSON key shown; a
 * missing key leaves an empty string.
 */
package app.model.profile;

import com.google.gson.annotations.SerializedName;

public class IdentityInfo {
    @SerializedName("NRIC")
    public String nric = "";
    @SerializedName("FIN")
    public String fin = "";
    @SerializedName("Nationality")
    public String nationality = "";
    @SerializedName("ResidentStatus")
    public String residentStatus = "";
    @SerializedName("DateOfBirth")
    public String dateOfBirth = "";
}

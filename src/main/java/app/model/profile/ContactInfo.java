/*
 * Gson model for contact details, each field bound to the JSON key in its annotation; absent keys
 * keep the empty default, while an explicit JSON null replaces it with null.
 */
package app.model.profile;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("WorkEmail")
    public String workEmail = "";
    @SerializedName("WorkPhone")
    public String workPhone = "";
    @SerializedName("PersonalEmail")
    public String personalEmail = "";
    @SerializedName("PersonalPhone")
    public String personalPhone = "";
}

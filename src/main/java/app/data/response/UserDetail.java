/*
 * Gson model for a user profile: name, designation, guid and image, plus personal, contact and
 * work sections.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class UserDetail {
    @SerializedName("FullName")
    public String fullName = "";

    @SerializedName("Designation")
    public String designation = "";

    @SerializedName("UserGuid")
    public String userGuid = "";

    @SerializedName("Image")
    public String image = "";

    @SerializedName("PersonalDetail")
    public ContactDetail.IdentityInfo personalDetail;

    @SerializedName("ContactDetail")
    public ContactDetail.ContactInfo contactDetail;

    @SerializedName("WorkDetail")
    public ContactDetail.EmploymentInfo workDetail;

    /**
     * Gson calls this no-argument constructor, so each section starts as an empty object and stays
     * non-null when the JSON omits it.
     */
    public UserDetail() {
        personalDetail = new ContactDetail.IdentityInfo();
        contactDetail = new ContactDetail.ContactInfo();
        workDetail = new ContactDetail.EmploymentInfo();
    }
}

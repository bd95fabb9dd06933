/*
 * Request body with company, user and key identifiers plus an enabled flag; enabled has no
 * SerializedName, so its JSON key is the plain field name.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class AccessKeyRequest {
    @SerializedName("CompanyGUID")
    public String companyGuid;

    @SerializedName("UserGUID")
    public String userGuid;

    @SerializedName("KeyId")
    public String keyId;

    public boolean enabled;
}

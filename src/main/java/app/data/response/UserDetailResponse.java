/*
 * Typed envelope for one UserDetail; the constructor pre-creates data, so an absent key leaves an
 * empty user rather than null.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class UserDetailResponse {
    @SerializedName("data")
    public UserDetail data;

    public UserDetailResponse() {
        data = new UserDetail();
    }
}

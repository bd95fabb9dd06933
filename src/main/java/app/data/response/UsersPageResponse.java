/*
 * Gson envelope for a page of users, each parsed as a full UserDetail whose three sections are
 * pre-created.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersPageResponse {
    @SerializedName("data")
    public UsersPage data;

    public class UsersPage {
        @SerializedName("users")
        public List<UserDetail> users;
    }
}

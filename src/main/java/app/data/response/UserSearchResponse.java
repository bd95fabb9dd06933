/*
 * Gson model for user search results: data wraps a list of users, each with a guid, name, work
 * email, image and an individual field.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSearchResponse {
    @SerializedName("data")
    public UserSearchData data;

    public class UserSearchItem {
        @SerializedName("UserGuid")
        public String userGuid;

        @SerializedName("FullName")
        public String fullName;

        @SerializedName("WorkEmail")
        public String workEmail;

        @SerializedName("Image")
        public String image;

        /**
         * Individual is declared as a String, not a boolean, so its JSON value is kept as text.
         */
        @SerializedName("Individual")
        public String individual;
    }

    /**
     * data and users have no defaults, so either one is null when its key is missing.
     */
    public class UserSearchData {
        @SerializedName("users")
        public List<UserSearchItem> users;
    }
}

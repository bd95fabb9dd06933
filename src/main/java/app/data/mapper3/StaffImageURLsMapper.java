/*
 * Parses a user list response through a Gson round trip and returns its users in a new list of
 * staff image URL entities.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.UserListResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.ArrayList;
import java.util.List;

public class StaffImageURLsMapper {

    public List<StaffImageURLsEntity> map(ApiResponse apiResponse){
        List<StaffImageURLsEntity> staffImageURLsEntities = new ArrayList<>();
        UserListResponse userListResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), UserListResponse.class);
        // addAll puts the parsed users into the new list without conversion, which requires users
        // to be non-null.
        staffImageURLsEntities.addAll(userListResponse.users);
        return staffImageURLsEntities;
    }
}

/*
 * Reads an API response payload straight into a ClockOTEntity with Gson, with no field-by-field
 * copying.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ClockOTEntity;

public class ClockOTMapper {

    public ClockOTEntity map(ApiResponse apiResponse){
        return new Gson().fromJson(new Gson().toJson(apiResponse.data), ClockOTEntity.class);
    }
}

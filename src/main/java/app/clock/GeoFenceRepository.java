/*
 * Fetches geofence information as a Maybe and maps the ApiResponse to a GeoFenceInfoEntity. HTTP
 * failures are rewritten before the map: an error body's ErrorMsg becomes the Exception message,
 * and ErrorID 401 also adds a cause carrying the ErrorID text. A failed cast, a missing body or
 * unparseable JSON all become the generic "Something went wrong.".
 */
package app.clock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.GeoFenceInfoEntity;

import app.api.GeoFenceApi;
import app.data.mapper3.GeoFenceMapper;
import app.data.response.ApiResponse;
import app.domain.GeoFenceInfoApi;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class GeoFenceRepository implements GeoFenceInfoApi {

    private GeoFenceApi geoFenceApi;
    private GeoFenceMapper geoFenceMapper;

    public GeoFenceRepository(GeoFenceApi geoFenceApi,
                              GeoFenceMapper geoFenceMapper) {
        this.geoFenceApi = geoFenceApi;
        this.geoFenceMapper = geoFenceMapper;
    }


    @Override
    public Maybe<GeoFenceInfoEntity> getGeoFenceInfo(String accessToken) {
        // The handler sits before map, so exceptions thrown by geoFenceMapper skip it and reach
        // the subscriber unchanged.
        return geoFenceApi.getGeofences(accessToken).onErrorResumeNext(new Function<Throwable, MaybeSource<? extends ApiResponse>>() {
            @Override
            public MaybeSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                try {
                    HttpException error = (HttpException) throwable;
                    ResponseBody body = error.response().errorBody();
                    if (body != null) {
                        String jsonString = body.string();

                        // JSON parsing
                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(jsonString);
                        JsonObject jsonObject = element.getAsJsonObject();

                        if (jsonObject.get("ErrorID").getAsInt() == 401) {
                            return Maybe.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), new Exception(jsonObject.get("ErrorID").getAsString())));
                        }

                        // Non-401 errors use the JSON text of ErrorMsg via String.valueOf, so a
                        // string keeps its quotes and a missing field reads as null.
                        return Maybe.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                    } else {
                        return Maybe.error(new Exception("Something went wrong."));
                    }
                } catch (Exception e) {
                    // Catches the failed cast for non-HTTP throwables, as well as missing fields
                    // or invalid JSON in the error body.
                    return Maybe.error(new Exception("Something went wrong."));
                }
            }
        }).map(new Function<ApiResponse, GeoFenceInfoEntity>() {
            @Override
            public GeoFenceInfoEntity apply(ApiResponse apiResponse) throws Exception {
                return geoFenceMapper.toGeoFenceInfo(apiResponse);
            }
        });
    }
}

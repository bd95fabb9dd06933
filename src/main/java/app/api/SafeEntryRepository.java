package app.api;

import com.quavorio.individual.data.model.SafeEntryEntity;

import app.domain.SafeEntryTokenApi;

import app.data.response.ApiResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Posts the entry fields and returns the response data as a string.
 */
public class SafeEntryRepository implements SafeEntryTokenApi {

    private SafeEntryApi api;

    SafeEntryRepository(SafeEntryApi api) {
        this.api = api;
    }


    /**
     * Null entity fields go into the map as null values.
     */
    @Override
    public io.reactivex.Maybe<String> getSafeEntryToken(SafeEntryEntity safeEntryEntity, String token) {
        final HashMap<String, String> params = new HashMap<>();

        params.put("DeviceId", safeEntryEntity.deviceId);
        params.put("companyGuid", safeEntryEntity.companyGUID);
        params.put("safeEntryGuid", safeEntryEntity.safeEntryGUID);
        params.put("userGuid", safeEntryEntity.userGuid);
        params.put("fullName", safeEntryEntity.fullName);
        params.put("nricfin", safeEntryEntity.nricfin);
        params.put("mobileNo", safeEntryEntity.mobileNo);
        params.put("ActionType", safeEntryEntity.actionType);

        // Turn an HTTP error into an exception carrying the server's ErrorMsg
        return api.postSafeEntry(token, params).j(new io.reactivex.functions.Function<Throwable, io.reactivex.MaybeSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.MaybeSource<? extends ApiResponse> a(Throwable throwable) {
                throwable.printStackTrace();

                try {
                    retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
                    retrofit2.Response response = httpException.b();
                    ResponseBody errorBody = response.d();

                    if (errorBody != null) {
                        // The body is parsed as a JSON object; non-object or malformed JSON falls
                        // into the catch.
                        String formattedResponse = errorBody.D();
                        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
                        com.google.gson.JsonObject errrorObj = parser.c(formattedResponse).h();
                        // A missing ErrorMsg key yields the text null in the message.
                        return io.reactivex.Maybe.error(new Exception(String.valueOf(errrorObj.y("ErrorMsg"))));
                    } else {
                        return io.reactivex.Maybe.error(new Exception("Something went wrong."));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return io.reactivex.Maybe.error(new Exception("Something went wrong."));
                }
            }
        }).h(new io.reactivex.functions.Function<ApiResponse, String>() {
            @Override
            public String a(ApiResponse jsonResponse) {
                // Throws if the response data is null.
                return jsonResponse.data.toString();
            }
        });

    }
}

/*
 * Posts a safe-entry record built from an entity and reduces the reply to text. The entity's
 * fields are copied into a string map, sent with the caller's token through the injected
 * SafeEntryApi, and any failure is replaced by an Exception carrying a readable message before the
 * success value is mapped, so subscribers get either the data as a string or that Exception.
 */
package app.api;

import com.quavorio.individual.data.model.SafeEntryEntity;

import app.domain.SafeEntryTokenApi;

import app.data.response.ApiResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SafeEntryRepository implements SafeEntryTokenApi {

    private SafeEntryApi api;

    /**
     * Package-private, so only code in app.api, such as SafeEntryRepositoryFactory, can build one.
     */
    SafeEntryRepository(SafeEntryApi api) {
        this.api = api;
    }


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
        return api.postSafeEntry(token, params).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.MaybeSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.MaybeSource<? extends ApiResponse> apply(Throwable throwable) {
                throwable.printStackTrace();

                try {
                    // A failure that is not an HttpException, such as a network error, fails this
                    // cast and lands in the catch with the generic message.
                    retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
                    retrofit2.Response response = httpException.response();
                    ResponseBody errorBody = response.errorBody();

                    if (errorBody != null) {
                        // Reading the error body consumes it; text that is not a JSON object makes
                        // getAsJsonObject throw, which also ends in the catch.
                        String formattedResponse = errorBody.string();
                        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
                        com.google.gson.JsonObject errrorObj = parser.parse(formattedResponse).getAsJsonObject();
                        // The message is the element's JSON text: a string value keeps its quotes,
                        // and a missing ErrorMsg key gives the text null.
                        return io.reactivex.Maybe.error(new Exception(String.valueOf(errrorObj.get("ErrorMsg"))));
                    } else {
                        return io.reactivex.Maybe.error(new Exception("Something went wrong."));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return io.reactivex.Maybe.error(new Exception("Something went wrong."));
                }
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, String>() {
            @Override
            public String apply(ApiResponse jsonResponse) {
                // An exception thrown here, for instance from a null data field, reaches
                // subscribers as an onError.
                return jsonResponse.data.toString();
            }
        });

    }
}

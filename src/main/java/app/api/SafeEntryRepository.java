package app.api;

import com.quavorio.individual.data.model.SafeEntryEntity;

import app.domain.SafeEntryTokenApi;

import app.data.response.ApiResponse;

import java.util.HashMap;

import l.d0;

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
    public h.a.g_2<String> getSafeEntryToken(SafeEntryEntity safeEntryEntity, String token) {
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
        return api.postSafeEntry(token, params).j(new h.a.x.d_2<Throwable, h.a.i_2<? extends ApiResponse>>() {
            @Override
            public h.a.i_2<? extends ApiResponse> a(Throwable throwable) {
                throwable.printStackTrace();

                try {
                    o.i_2 httpException = (o.i_2) throwable;
                    o.r response = httpException.b();
                    d0 errorBody = response.d();

                    if (errorBody != null) {
                        // The body is parsed as a JSON object; non-object or malformed JSON falls
                        // into the catch.
                        String formattedResponse = errorBody.D();
                        e.c.c.q parser = new e.c.c.q();
                        e.c.c.o_2 errrorObj = parser.c(formattedResponse).h();
                        // A missing ErrorMsg key yields the text null in the message.
                        return h.a.g_2.e(new Exception(String.valueOf(errrorObj.y("ErrorMsg"))));
                    } else {
                        return h.a.g_2.e(new Exception("Something went wrong."));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return h.a.g_2.e(new Exception("Something went wrong."));
                }
            }
        }).h(new h.a.x.d_2<ApiResponse, String>() {
            @Override
            public String a(ApiResponse jsonResponse) {
                // Throws if the response data is null.
                return jsonResponse.data.toString();
            }
        });

    }
}

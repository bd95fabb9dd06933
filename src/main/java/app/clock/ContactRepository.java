/*
 * Fetches contact lists, single contact details, CC lists and staff image URLs over the user APIs,
 * and turns the responses into entity objects through the injected mappers. Each method returns an
 * RxJava Observable built from one API call and a map step into entities. All but the image lookup
 * also add an onErrorResumeNext step that rewrites HTTP error bodies into plain Exceptions. Those
 * handlers read the body as JSON with ErrorID and ErrorMsg fields. Only ErrorID 401 produces an
 * Exception whose cause carries the ErrorID text. The fields are set once in the constructor and
 * only read afterwards.
 */
package app.clock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import app.api.UserApi;
import app.api.UserImagesApi;
import app.data.mapper3.CCListMapper;
import app.data.mapper3.ContactMapper2;
import app.data.mapper3.ContactMapper;
import app.data.mapper3.StaffImageURLsMapper;
import app.data.response.ApiResponse;
import app.data.response.UserDetailResponse;
import app.data.response.UserSearchResponse;
import app.data.response.UsersPageResponse;
import app.domain.ContactQueryApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.util.List;

public class ContactRepository implements ContactQueryApi {

    /**
     * getContact alone uses this detail mapper, for one UserDetailResponse; contactMapper below
     * turns the whole UsersPageResponse into a list in getContacts.
     */
    private ContactMapper contactDetailMapper;
    private ContactMapper2 contactMapper;
    private CCListMapper ccListMapper;
    private StaffImageURLsMapper staffImageMapper;
    /**
     * contactApi serves the contact list, single contact and CC list calls; staffImageApi serves
     * only getStaffImageUrls.
     */
    private UserApi contactApi;
    private UserImagesApi staffImageApi;

    public ContactRepository(UserApi contactApi,
                             UserImagesApi staffImageApi,
                             ContactMapper2 contactMapper,
                             ContactMapper contactDetailMapper,
                             StaffImageURLsMapper staffImageMapper,
                             CCListMapper ccListMapper) {
        this.contactApi = contactApi;
        this.staffImageApi = staffImageApi;
        this.contactMapper = contactMapper;
        this.contactDetailMapper = contactDetailMapper;
        this.staffImageMapper = staffImageMapper;
        this.ccListMapper = ccListMapper;
    }

    @Override
    public Observable<List<ContactEntity>> getContacts(String accessToken) {
        // map comes before onErrorResumeNext, so an exception thrown by the mapper also reaches
        // the handler below; it is not an HttpException, the cast fails, and the subscriber gets
        // "Something went wrong.".
        return contactApi.getAllUsers(accessToken)
                .map(new Function<UsersPageResponse, List<ContactEntity>>() {
                    @Override
                    public List<ContactEntity> apply(UsersPageResponse userResponse) throws Exception {
                        return contactMapper.toContacts(userResponse);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<ContactEntity>>>() {

                    @Override
                    public ObservableSource<? extends List<ContactEntity>> apply(Throwable throwable) throws Exception {
                        try {
                            // The cast throws for any throwable that is not an HttpException, and
                            // the catch below turns that into the generic message.
                            HttpException error = (HttpException) throwable;
                            ResponseBody body = error.response().errorBody();
                            if (body != null) {
                                // string() consumes the whole error body, which OkHttp lets you
                                // read only once, so the text is kept in jsonString for parsing.
                                String jsonString = body.string();

                                // JSON parsing
                                JsonParser parser = new JsonParser();
                                JsonElement element = parser.parse(jsonString);
                                JsonObject jsonObject = element.getAsJsonObject();

                                // Example: {"ErrorID":401,"ErrorMsg":"Token expired"} yields
                                // message Token expired with a cause whose message is "401". A
                                // missing ErrorID makes get return null, the call throws, and the
                                // catch sends the generic message.
                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), new Exception(jsonObject.get("ErrorID").getAsString())));
                                }

                                // String.valueOf gives the element's JSON text, so a string
                                // message keeps its double quotes, for example "\"Not found\"",
                                // and a missing ErrorMsg becomes the text null.
                                return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return Observable.error(new Exception("Something went wrong."));
                        }
                        // Reached only when the HTTP error carries no body.
                        return Observable.error(new Exception("Something went wrong."));
                    }
                });
    }

    @Override
    public Observable<ContactEntity> getContact(String accessToken, String eid) {
        // eid selects which staff member is fetched. Errors are handled as in getContacts, except
        // that non-401 messages use getAsString: they come without JSON quotes, and a missing
        // ErrorMsg throws into the catch.
        return contactApi.getOtherStaff(accessToken, eid)
                .map(new Function<UserDetailResponse, ContactEntity>() {
                    @Override
                    public ContactEntity apply(UserDetailResponse userResponse) throws Exception {
                        return contactDetailMapper.map(userResponse);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ContactEntity>>() {

                    @Override
                    public ObservableSource<? extends ContactEntity> apply(Throwable throwable) throws Exception {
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
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), new Exception(jsonObject.get("ErrorID").getAsString())));
                                } else {
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString()));
                                }
                            }
                        } catch (Exception e) {
                            return Observable.error(new Exception("Something went wrong."));
                        }
                        return Observable.error(new Exception("Something went wrong."));
                    }
                });
    }

    @Override
    public Observable<List<CCListEntity>> getCcList(String accessToken) {
        // Here onErrorResumeNext comes before map, so only API errors are rewritten; a failure in
        // ccListMapper reaches the subscriber unchanged.
        return contactApi.getCcList(accessToken)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends UserSearchResponse>>() {
                    @Override
                    public ObservableSource<? extends UserSearchResponse> apply(Throwable throwable) throws Exception {
                        // No try block wraps this handler, so an exception from the cast or from
                        // parsing is thrown out of the resume function instead of being replaced
                        // with a generic message.
                        HttpException error = (HttpException) throwable;
                        ResponseBody body = error.response().errorBody();

                        if (body != null) {
                            String jsonString = body.string();
                            // JSON parsing
                            JsonParser parser = new JsonParser();
                            JsonElement element = parser.parse(jsonString);
                            JsonObject jsonObject = element.getAsJsonObject();

                            Exception errorMsg;
                            if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                errorMsg = new Exception(jsonObject.get("ErrorMsg").getAsString(), new Exception(jsonObject.get("ErrorID").getAsString()));
                            } else {
                                errorMsg = new Exception(jsonObject.get("ErrorMsg").getAsString());
                            }

                            return Observable.error(errorMsg);
                        }

                        // With no error body, the original HttpException is passed on as is.
                        return Observable.error(throwable);
                    }
                })
                .map(new Function<UserSearchResponse, List<CCListEntity>>() {
                    @Override
                    public List<CCListEntity> apply(UserSearchResponse userSearchResponse) throws Exception {
                        return ccListMapper.map(userSearchResponse);
                    }
                });
    }

    @Override
    public Observable<List<StaffImageURLsEntity>> getStaffImageUrls(String accessToken, List<String> ids) {
        // Body rules: null ids sends {"Ids":[]}, an empty list sends {} with no Ids key, and
        // ["a","b"] sends {"Ids":["a","b"]}.
        JsonArray idArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();

        if (ids != null) {
            if (!ids.isEmpty()) {
                for (String id : ids) {
                    idArray.add(id);
                }
                jsonObject.add("Ids", idArray);
            }
        } else {
            jsonObject.add("Ids", idArray);
        }

        System.out.println("BodyString " + jsonObject);

        // The JSON object goes out as its string form. No error handler is attached, so API
        // failures reach the subscriber exactly as thrown.
        return staffImageApi.getAllImages(accessToken, jsonObject.toString()).map(new Function<ApiResponse, List<StaffImageURLsEntity>>() {
            @Override
            public List<StaffImageURLsEntity> apply(ApiResponse apiResponse) throws Exception {
                return staffImageMapper.map(apiResponse);
            }
        });
    }

}

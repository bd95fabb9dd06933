/*
 * Lists a company's doors and sends door commands through the URL API, mapping each successful
 * ApiResponse into an entity. Both methods put Bearer in front of the token and share one failure
 * policy: every error becomes a plain Exception. It carries the server's ErrorMsg when an HTTP
 * error body parses, and the message Something went wrong. in all other cases. openDoor first
 * wraps the command and door ids into an OpenDoorCommand request with one action before posting
 * it.
 */
package app.clock;

import app.api.UrlApi;
import app.data.mapper3.OpenDoorCommandMapper;
import app.data.mapper3.OpenDoorListMapper;
import app.data.response.ApiResponse;
import app.domain.OpenDoorApi;

import com.quavorio.individual.data.model.OpenDoorCommandEntity;
import com.quavorio.individual.data.model.OpenDoorListEntity;
import com.quavorio.individual.data.remote.request.OpenDoorCommand;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorRepositoryImpl implements OpenDoorApi{

    private UrlApi apiService;
    private OpenDoorListMapper listMapper;
    private OpenDoorCommandMapper commandMapper;

    public OpenDoorRepositoryImpl(UrlApi apiService,
                                  OpenDoorListMapper listMapper,
                                  OpenDoorCommandMapper commandMapper) {
        this.apiService = apiService;
        this.listMapper = listMapper;
        this.commandMapper = commandMapper;
    }


    @Override
    public io.reactivex.Observable<OpenDoorListEntity> getOpenDoors(String companyId, String authToken) {
        // The caller supplies the bare token; the Bearer prefix and its space are added here, so a
        // token that already has the prefix would be sent as Bearer Bearer followed by the token.
        io.reactivex.Observable<ApiResponse> mResult = apiService.fetchUrl(companyId, "Bearer "+ authToken);
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                try {
                    // The cast sits inside the try, so a failure that is not an HttpException
                    // throws ClassCastException here and ends in the catch; network errors
                    // therefore reach the subscriber only as the generic message.
                    okhttp3.ResponseBody body = ((retrofit2.HttpException) throwable).response().errorBody();
                    if (body != null) {
                        String mError = body.string();
                        // A body that is not JSON, or that has no ErrorMsg, throws here and also
                        // becomes the generic message; ErrorID is never read, so these errors
                        // carry no cause.
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(mError).getAsJsonObject();
                        Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString());
                        return io.reactivex.Observable.error(exception);
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return io.reactivex.Observable.error(exception);
                }
                // Reached when the HTTP error has no body.
                Exception exception = new Exception("Something went wrong.");
                return io.reactivex.Observable.error(exception);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, OpenDoorListEntity>() {
            @Override
            public OpenDoorListEntity apply(ApiResponse apiResponse) {
                // Runs only for successful responses.
                return listMapper.map(apiResponse);
            }
        });
    }

    @Override
    public io.reactivex.Observable<OpenDoorCommandEntity> openDoor(String companyId, String authToken, String requestId, String cardNo, String command, List<String> doorIds) {
        // Exactly one action is built, pairing the single command with every door id passed in.
        List<OpenDoorCommand.Actions> actions = new ArrayList<>();
        actions.add(new OpenDoorCommand.Actions(command, doorIds));
        // requestId and cardNo go into the request body together with the action list.
        OpenDoorCommand openDoorRequest = new OpenDoorCommand(requestId, cardNo, actions);
        // Posted with the same Bearer header format as getOpenDoors.
        io.reactivex.Observable<ApiResponse> mResult = apiService.postUrl(companyId, "Bearer "+ authToken, openDoorRequest);
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                try {
                    // Same failure policy as getOpenDoors: non-HTTP errors, unparsable bodies and
                    // missing bodies all become Something went wrong.
                    okhttp3.ResponseBody body = ((retrofit2.HttpException) throwable).response().errorBody();
                    if (body != null) {
                        String mError = body.string();
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(mError).getAsJsonObject();
                        Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString());
                        return io.reactivex.Observable.error(exception);
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return io.reactivex.Observable.error(exception);
                }
                Exception exception = new Exception("Something went wrong.");
                return io.reactivex.Observable.error(exception);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, OpenDoorCommandEntity>() {
            @Override
            public OpenDoorCommandEntity apply(ApiResponse apiResponse) {
                // The command mapper, not the list mapper, reads the response to the post.
                return commandMapper.map(apiResponse);
            }
        });
    }
}

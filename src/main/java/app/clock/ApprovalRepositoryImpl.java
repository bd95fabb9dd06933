/*
 * Implements the leave-approval reads and actions by calling LeaveWorkflowApi and turning each
 * ApiResponse into entities or a result message through an injected mapper. Every method builds
 * the same pipeline: take the API's Observable, replace an HTTP error whose body is a JSON object
 * with ErrorID and ErrorMsg by a plain Exception carrying the server message, then map a
 * successful response. submitLeaveAction and submitLeaveDecision first build a JSON request body
 * with Gson. Apart from its collaborators the class keeps no state, so its methods can be called
 * in any order.
 */
package app.clock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.ActionHistoryEntity;
import com.quavorio.individual.data.model.LeaveApprovalDetailEntity;
import com.quavorio.individual.data.model.LeaveHistoryEntity;
import com.quavorio.individual.data.model.PendingApprovalEntity;

import app.api.LeaveWorkflowApi;
import app.data.mapper3.ActionHistoryMapper;
import app.data.mapper3.LeaveApprovalMapper;
import app.data.mapper3.LeaveHistoryMapper;
import app.data.mapper3.PendingApprovalMapper;
import app.data.mapper3.ResultMapper;
import app.data.response.ApiResponse;
import app.domain.LeaveApprovalApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.util.List;

import javax.inject.Inject;

/**
 * Repository behind the LeaveApprovalApi domain interface; the six collaborators are set once by
 * the injecting constructor and only read afterwards.
 */
public class ApprovalRepositoryImpl implements LeaveApprovalApi {

    /**
     * Remote endpoints; each call used here yields an Observable of ApiResponse that the pipelines
     * below translate and map.
     */
    private LeaveWorkflowApi api;
    private PendingApprovalMapper pendingMapper;
    private ActionHistoryMapper actionHistoryMapper;
    private LeaveApprovalMapper approvalDetailMapper;
    /**
     * Shared by submitLeaveAction and submitLeaveDecision, which both reduce the response to one
     * message string.
     */
    private ResultMapper approvalResultMapper;
    private LeaveHistoryMapper historyMapper;

    /**
     * Called by the injector, for example through ApprovalRepositoryImplFactory, with one instance
     * of each collaborator; nothing is checked for null here, so a missing dependency only fails
     * when a method first uses it.
     */
    @Inject
    public ApprovalRepositoryImpl(LeaveWorkflowApi api,
                                  PendingApprovalMapper pendingMapper,
                                  ActionHistoryMapper actionHistoryMapper,
                                  LeaveApprovalMapper approvalDetailMapper,
                                  ResultMapper approvalResultMapper,
                                  LeaveHistoryMapper historyMapper) {
        this.api = api;
        this.pendingMapper = pendingMapper;
        this.actionHistoryMapper = actionHistoryMapper;
        this.approvalDetailMapper = approvalDetailMapper;
        this.approvalResultMapper = approvalResultMapper;
        this.historyMapper = historyMapper;
    }

    /**
     * Passes fromDate and toDate to the API unchanged as strings and maps the response to a list
     * of LeaveHistoryEntity.
     */
    @Override
    public Observable<List<LeaveHistoryEntity>> getLeaveHistory(String token, String fromDate, String toDate) {
        return api.getLeaveHistory(token, fromDate, toDate)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        // Only Retrofit HTTP errors carry a server error body; everything else is
                        // handled by the final else.
                        if (throwable instanceof HttpException) {
                            // errorBody can be null, in which case the original HttpException is
                            // passed on unchanged.
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                // string() reads and consumes the whole body, so it is read once
                                // and the text kept for parsing.
                                String error = response.string();
                                // The body must be a JSON object; other text makes parse or
                                // getAsJsonObject throw, and a missing ErrorID or ErrorMsg makes
                                // get return null so the next call throws. Such an exception
                                // leaves apply, and RxJava then signals a CompositeException
                                // holding both the original error and the new one instead of a
                                // translated error.
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                // ErrorID 401 gets a cause whose message is the ErrorID text, so a
                                // subscriber can tell this case apart through getCause(). For
                                // example a body with ErrorID 401 and ErrorMsg "Expired" becomes
                                // Exception("Expired") caused by Exception("401"), while ErrorID
                                // 500 with ErrorMsg "Bad" becomes Exception("Bad") with no cause.
                                if (json.get("ErrorID").getAsInt() == 401) {
                                    Exception e = new Exception(json.get("ErrorID").getAsString());
                                    exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                } else {
                                    exception = new Exception(json.get("ErrorMsg").getAsString());
                                }
                                // The translated error replaces the HttpException, so the HTTP
                                // status code and headers are not available downstream.
                                return Observable.error(exception);
                            } else {
                                return Observable.error(throwable);
                            }
                        } else {
                            // Non-HTTP failures, such as a network exception, reach the subscriber
                            // unchanged.
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, List<LeaveHistoryEntity>>() {
                    @Override
                    public List<LeaveHistoryEntity> apply(ApiResponse apiResponse) throws Exception {
                        // Runs only for a successful response; how the payload becomes the list is
                        // decided by the mapper.
                        return historyMapper.toLeaveHistories(apiResponse);
                    }
                });
    }

    /**
     * Loads approval details for one leave record, identified by recordId, and maps them to a list
     * of LeaveApprovalDetailEntity.
     */
    @Override
    public Observable<List<LeaveApprovalDetailEntity>> getLeaveApprovalDetails(String token,String recordId) {
        return api.getLeaveDetails(token,recordId)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                String error = response.string();
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                // Same ErrorID translation as in getLeaveHistory; the handler is
                                // repeated inline in every method of this class, so a change to
                                // the server's error format has to be made in each copy.
                                if (json.get("ErrorID").getAsInt() == 401) {
                                    Exception e = new Exception(json.get("ErrorID").getAsString());
                                    exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                } else {
                                    exception = new Exception(json.get("ErrorMsg").getAsString());
                                }
                                return Observable.error(exception);
                            } else {
                                return Observable.error(throwable);
                            }
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, List<LeaveApprovalDetailEntity>>() {
                    @Override
                    public List<LeaveApprovalDetailEntity> apply(ApiResponse apiResponse) throws Exception {
                        // A list is returned even though one recordId is requested; its contents
                        // come from LeaveApprovalMapper.
                        return approvalDetailMapper.toLeaveApprovals(apiResponse);
                    }
                });
    }

    /**
     * Approves or rejects a leave through a boolean, sent as IsApproved, and returns the message
     * the result mapper extracts.
     */
    @Override
    public Observable<String> submitLeaveAction(String token, String leaveID, boolean action, String remark) {


        // Gson's JsonObject keeps insertion order and toString gives compact JSON: leaveID "L1",
        // action false and remark null produce {"LeaveID":"L1","IsApproved":false,"remark":""}.
        JsonObject body = new JsonObject();
        body.addProperty("LeaveID", leaveID);
        body.addProperty("IsApproved", action);
        // A null remark is replaced by an empty string, so the remark key is always present;
        // property names, including the lower-case remark, are sent exactly as written.
        body.addProperty("remark",remark==null?"":remark);


        // The body is passed to approveRejectLeave as an already serialised string, then goes
        // through the same error translation as the read methods.
        return api.approveRejectLeave(token, body.toString())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                String error = response.string();
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                if (json.get("ErrorID").getAsInt() == 401) {
                                    Exception e = new Exception(json.get("ErrorID").getAsString());
                                    exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                } else {
                                    exception = new Exception(json.get("ErrorMsg").getAsString());
                                }
                                return Observable.error(exception);
                            } else {
                                return Observable.error(throwable);
                            }

                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, String>() {
                    @Override
                    public String apply(ApiResponse apiResponse) throws Exception {
                        // The mapper decides which part of the response becomes the returned
                        // string.
                        return approvalResultMapper.toResultMessage(apiResponse);
                    }
                });
    }

    /**
     * Like submitLeaveAction, but sends the decision as a free-form Status string to processLeave;
     * the value is forwarded without any check.
     */
    @Override
    public Observable<String> submitLeaveDecision(String token,String leaveID, String decision, String remark) {


        JsonObject body = new JsonObject();
        body.addProperty("LeaveID", leaveID);
        body.addProperty("Status", decision);
        // A null remark again becomes an empty string, e.g. leaveID "L1", decision "X", remark
        // null gives {"LeaveID":"L1","Status":"X","remark":""}.
        body.addProperty("remark",remark==null?"":remark);


        return api.processLeave(token, body.toString())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                String error = response.string();
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                if (json.get("ErrorID").getAsInt() == 401) {
                                    Exception e = new Exception(json.get("ErrorID").getAsString());
                                    exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                } else {
                                    exception = new Exception(json.get("ErrorMsg").getAsString());
                                }
                                return Observable.error(exception);
                            } else {
                                return Observable.error(throwable);
                            }

                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, String>() {
                    @Override
                    public String apply(ApiResponse apiResponse) throws Exception {
                        // Uses the same ResultMapper method as submitLeaveAction, so both submit
                        // paths report their outcome in the same form.
                        return approvalResultMapper.toResultMessage(apiResponse);
                    }
                });
    }

    /**
     * Lists the recorded actions on one leave record; only this method uses ActionHistoryMapper,
     * through its map method.
     */
    @Override
    public Observable<List<ActionHistoryEntity>> getActionHistory(String token,String recordId) {
        return api.getLeaveApprovalHistory(token,recordId)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                String error = response.string();
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                if (json.get("ErrorID").getAsInt() == 401) {
                                    Exception e = new Exception(json.get("ErrorID").getAsString());
                                    exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                } else {
                                    exception = new Exception(json.get("ErrorMsg").getAsString());
                                }
                                return Observable.error(exception);
                            } else {
                                return Observable.error(throwable);
                            }

                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, List<ActionHistoryEntity>>() {
                    @Override
                    public List<ActionHistoryEntity> apply(ApiResponse apiResponse) throws Exception {
                        return actionHistoryMapper.map(apiResponse);
                    }
                });
    }

    /**
     * Fetches pending leaves for the token and maps the whole response to a single
     * PendingApprovalEntity rather than a list.
     */
    @Override
    public Observable<PendingApprovalEntity> getPendingApproval(String token) {
        return api.getPendingLeaves(token)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                String error = response.string();
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                if (json.get("ErrorID").getAsInt() == 401) {
                                    Exception e = new Exception(json.get("ErrorID").getAsString());
                                    exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                } else {
                                    exception = new Exception(json.get("ErrorMsg").getAsString());
                                }
                                return Observable.error(exception);
                            } else {
                                return Observable.error(throwable);
                            }

                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, PendingApprovalEntity>() {
                    @Override
                    public PendingApprovalEntity apply(ApiResponse apiResponse) throws Exception {
                        // Any exception thrown by the mapper becomes an onError for the
                        // subscriber, because map's function may throw.
                        return pendingMapper.toPendingApproval(apiResponse);
                    }
                });
    }

}

/*
 * Implements the domain leave operations (expiry info, applying for leave, leave details and
 * per-type details) by calling the remote LeaveApi and mapping each ApiResponse with an injected
 * mapper. Each method returns the API's Observable with HTTP errors that carry a JSON error body
 * replaced by a plain Exception holding the server's ErrorMsg, then maps the successful response
 * to an entity. applyLeave alone assembles its request, as a map of named string fields. Apart
 * from its collaborators the class keeps no state.
 */
package app.clock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.LeaveApplyEntity;
import com.quavorio.individual.data.model.LeaveDetailEntity;
import com.quavorio.individual.data.model.LeaveExpiryEntity;
import com.quavorio.individual.data.model.LeaveTypeDetailEntity;

import app.api.LeaveApi;
import app.data.mapper3.LeaveApplyMapper;
import app.data.mapper3.LeaveDetailMapper;
import app.data.mapper3.LeaveExpiryMapper;
import app.data.mapper3.LeaveTypeDetailMapper;
import app.data.response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The domain interface is written with its full name because the simple name LeaveApi in this file
 * refers to the imported remote app.api.LeaveApi.
 */
public class LeaveRepositoryImpl implements app.domain.LeaveApi {

    /**
     * The remote API, not the interface this class implements.
     */
    private LeaveApi api;
    private LeaveApplyMapper applyMapper;
    private LeaveDetailMapper detailMapper;
    private LeaveTypeDetailMapper typeDetailMapper;
    /**
     * Each mapper serves one method: expiryMapper getLeaveExpiry, applyMapper applyLeave,
     * detailMapper getLeaveDetail and typeDetailMapper getLeaveTypeDetail.
     */
    private LeaveExpiryMapper expiryMapper;

    /**
     * Receives its collaborators from the injector, for example through
     * LeaveRepositoryImplFactory; none are checked for null.
     */
    @Inject
    public LeaveRepositoryImpl(LeaveApi api, LeaveApplyMapper applyMapper, LeaveDetailMapper detailMapper, LeaveTypeDetailMapper typeDetailMapper, LeaveExpiryMapper expiryMapper) {
        this.api = api;
        this.applyMapper = applyMapper;
        this.detailMapper = detailMapper;
        this.typeDetailMapper = typeDetailMapper;
        this.expiryMapper = expiryMapper;
    }

    @Override
    public Observable<List<LeaveExpiryEntity>> getLeaveExpiry(String token) {
        // Passes 0 for both int parameters of getLeaveExpiryInfo, so callers have no way to choose
        // other values.
        return api.getLeaveExpiryInfo(token, 0, 0)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            // A null error body leaves the original HttpException unchanged.
                            ResponseBody response = ((HttpException) throwable).response().errorBody();
                            if (response != null) {
                                // Reading the body consumes it, so it is read once and the text
                                // parsed here.
                                String error = response.string();
                                // A body that is not a JSON object, or lacks ErrorID or ErrorMsg,
                                // makes this block throw, and RxJava then reports a
                                // CompositeException with both errors instead of a translated one.
                                JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                Exception exception;
                                // ErrorID 401 adds a cause carrying the ErrorID text: ErrorID 401
                                // with ErrorMsg "Expired" yields Exception("Expired") caused by
                                // Exception("401"); any other ErrorID yields the message alone.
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
                            // Errors that are not HttpException, such as a failed connection, pass
                            // through unchanged.
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Function<ApiResponse, List<LeaveExpiryEntity>>() {
                    @Override
                    public List<LeaveExpiryEntity> apply(ApiResponse apiResponse) throws Exception {
                        // Runs only on success; the list's contents are decided by
                        // LeaveExpiryMapper.
                        return expiryMapper.toLeaveExpiries(apiResponse);
                    }
                });
    }

    /**
     * Every field arrives as a String, including dates, half-day values and the day count, and is
     * forwarded without validation or conversion.
     */
    @Override
    public Observable<LeaveApplyEntity> applyLeave(String token, String fromDate, String fromHd, String toDate, String toHd, String leaveCode, String leaveDay, String roGuid, String aoGuid, String remark, String file, String cc, String leaveUnit) {

        // HashMap keeps no key order and accepts null values, so a null argument is stored under
        // its key and handed on as such.
        HashMap<String, String> info = new HashMap<>();
        info.put("FromDate", fromDate);
        info.put("FromHD", fromHd);
        info.put("ToDate", toDate);
        info.put("ToHD", toHd);
        info.put("LeaveCode", leaveCode);
        info.put("LeaveDay", leaveDay);
        info.put("RoGuid", roGuid);
        info.put("AoGuid", aoGuid);
        info.put("Remark", remark);
        info.put("File", file);
        info.put("CC", cc);
        // Keys must match the server's field names exactly, with spellings such as FromHD, RoGuid
        // and CC.
        info.put("LeaveUnit", leaveUnit);

        // The map goes to api.applyLeave as built here, then through the same error translation as
        // the other methods.
        return api.applyLeave(token, info)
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
                .map(new Function<ApiResponse, LeaveApplyEntity>() {
                    @Override
                    public LeaveApplyEntity apply(ApiResponse apiResponse) throws Exception {
                        // The mapper turns the response into one LeaveApplyEntity.
                        return applyMapper.toLeaveApply(apiResponse);
                    }
                });
    }

    /**
     * Forwards start and showTaken unchanged to getLeaveInfoDetail and maps the response to a
     * single LeaveDetailEntity.
     */
    @Override
    public Observable<LeaveDetailEntity> getLeaveDetail(String token,int start, boolean showTaken) {
        return api.getLeaveInfoDetail(token,start,showTaken)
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
                .map(new Function<ApiResponse, LeaveDetailEntity>() {
                    @Override
                    public LeaveDetailEntity apply(ApiResponse apiResponse) throws Exception {
                        return detailMapper.toLeaveDetail(apiResponse);
                    }
                });
    }

    /**
     * Forwards all five string arguments to the API in the same order; hasReview is a String, so
     * its text is sent as given rather than as a boolean.
     */
    @Override
    public Observable<LeaveTypeDetailEntity> getLeaveTypeDetail(String token,String expiringRecordId, String ro_guid, String docGrpGuid, String date, String hasReview) {
        return api.getLeaveTypeDetail(token,expiringRecordId,ro_guid,docGrpGuid,date,hasReview)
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
                .map(new Function<ApiResponse, LeaveTypeDetailEntity>() {
                    @Override
                    public LeaveTypeDetailEntity apply(ApiResponse apiResponse) throws Exception {
                        // Uses the mapper's map method to build one LeaveTypeDetailEntity from the
                        // response.
                        return typeDetailMapper.map(apiResponse);
                    }
                });
    }
}

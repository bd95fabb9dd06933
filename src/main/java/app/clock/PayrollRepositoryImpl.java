/*
 * Loads payroll data through the payroll API in three ways and maps each successful ApiResponse
 * into a payroll entity. getPayrollNew and getPayrollNewByPeriod both produce PayrollEntityNew
 * through toPayrollNew, while getPayroll builds a JSON body from two ids and produces
 * PayrollEntity through toPayroll. All three share one failure policy: an HTTP error body that
 * parses becomes an Exception with the server's ErrorMsg, and ErrorID 401 is also kept as the
 * cause. Every other failure becomes Something went wrong. Work starts only when a returned
 * Observable is subscribed.
 */
package app.clock;

import app.api.PayrollApi;
import app.data.mapper3.PayrollMapper;
import app.data.mapper3.PayrollNewMapper;
import app.data.response.ApiResponse;
import app.domain.PayrollQueryApi;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;

public class PayrollRepositoryImpl implements PayrollQueryApi{

    private PayrollApi apiService;
    /**
     * Used only by getPayroll.
     */
    private PayrollMapper detailMapper;
    /**
     * Used by both getPayrollNew and getPayrollNewByPeriod.
     */
    private PayrollNewMapper payrollMapper;

    public PayrollRepositoryImpl(PayrollApi apiService, PayrollMapper detailMapper, PayrollNewMapper payrollMapper) {
        this.apiService = apiService;
        this.detailMapper = detailMapper;
        this.payrollMapper = payrollMapper;
    }


    @Override
    public io.reactivex.Observable<PayrollEntityNew> getPayrollNew(String token, String employeeId) {
        // Token and employee id go to the API unchanged.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getLatestPayroll(token, employeeId);
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                // A failure that is not an HttpException, or whose body is not JSON, falls into the catch
                // and becomes "Something went wrong."
                try {
                    okhttp3.ResponseBody body = ((retrofit2.HttpException) throwable).response().errorBody();
                    if (body != null) {
                        // string() consumes the body, so it is read exactly once here.
                        String mError = body.string();
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(mError).getAsJsonObject();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.get("ErrorID").getAsInt() == 401) {
                            Exception error1 = new Exception(jsonObject.get("ErrorID").getAsString());
                            Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString(), error1);
                            return io.reactivex.Observable.error(exception);
                        } else {
                            Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString());
                            return io.reactivex.Observable.error(exception);
                        }
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return io.reactivex.Observable.error(exception);
                }
                // Reached only for an HttpException whose error body is null.
                Exception exception = new Exception("Something went wrong.");
                return io.reactivex.Observable.error(exception);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, PayrollEntityNew>() {
            @Override
            public PayrollEntityNew apply(ApiResponse apiResponse) {
                // Runs once for each successful response.
                return payrollMapper.toPayrollNew(apiResponse);
            }
        });
    }

    @Override
    public io.reactivex.Observable<PayrollEntityNew> getPayrollNewByPeriod(String token, String employeeId, String period) {
        // Sends the same token and employee id as getPayrollNew, but to getPayrollByRoute.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getPayrollByRoute(token, employeeId);
        // Error handling is identical to getPayrollNew.
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                try {
                    okhttp3.ResponseBody body = ((retrofit2.HttpException) throwable).response().errorBody();
                    if (body != null) {
                        String mError = body.string();
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(mError).getAsJsonObject();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.get("ErrorID").getAsInt() == 401) {
                            Exception error1 = new Exception(jsonObject.get("ErrorID").getAsString());
                            Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString(), error1);
                            return io.reactivex.Observable.error(exception);
                        } else {
                            Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString());
                            return io.reactivex.Observable.error(exception);
                        }
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return io.reactivex.Observable.error(exception);
                }
                Exception exception = new Exception("Something went wrong.");
                return io.reactivex.Observable.error(exception);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, PayrollEntityNew>() {
            @Override
            public PayrollEntityNew apply(ApiResponse apiResponse) {
                return payrollMapper.toPayrollNew(apiResponse);
            }
        });
    }

    @Override
    public io.reactivex.Observable<PayrollEntity> getPayroll(String token, String panrunId, String detailId) {
        // The request is a JSON object whose PayrunGuid and DetailGuid come from the two id
        // arguments; Gson stores a null id as a JSON null.
        com.google.gson.JsonObject requestJson = new com.google.gson.JsonObject();
        requestJson.addProperty("PayrunGuid", panrunId);
        requestJson.addProperty("DetailGuid", detailId);

        // Serialized to text such as {"PayrunGuid":"a","DetailGuid":"b"} and handed to the API as
        // a string rather than an object.
        String requestObject = requestJson.toString();
        System.out.println("Hasmap :"+requestObject);

        // The API receives the token and the serialized JSON text.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getPayrollDetails(token, requestObject);
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                try {
                    okhttp3.ResponseBody body = ((retrofit2.HttpException) throwable).response().errorBody();
                    if (body != null) {
                        String mError = body.string();
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(mError).getAsJsonObject();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.get("ErrorID").getAsInt() == 401) {
                            Exception error1 = new Exception(jsonObject.get("ErrorID").getAsString());
                            Exception exception = new Exception(jsonObject.get("ErrorMsg").getAsString(), error1);
                            return io.reactivex.Observable.error(exception);
                        } else {
                            Exception exception = new Exception(String.valueOf(jsonObject.get("ErrorMsg")));
                            return io.reactivex.Observable.error(exception);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the block, including the cast of a non-HTTP failure, is
                    // replaced by the generic message, so the original cause is dropped.
                    Exception exception = new Exception("Something went wrong.");
                    return io.reactivex.Observable.error(exception);
                }
                Exception exception = new Exception("Something went wrong.");
                return io.reactivex.Observable.error(exception);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, PayrollEntity>() {
            @Override
            public PayrollEntity apply(ApiResponse apiResponse) {
                // Detail responses go through toPayroll and yield PayrollEntity, not the
                // PayrollEntityNew the other two methods return.
                return detailMapper.toPayroll(apiResponse);
            }
        });
    }
}

/*
 * Queries an employee's payslip history through the payslip API and maps each successful
 * ApiResponse into a PayslipHistoryEntity. HTTP error bodies are parsed into Exceptions carrying
 * the server's ErrorMsg. Unlike the sibling repositories, a parsing failure falls back to the
 * original throwable instead of escaping, so a body that is not the expected JSON leaves the
 * original error in place.
 */
package app.clock;

import app.api.PayslipApi;
import app.data.mapper3.EmptyMapper;
import app.data.mapper3.PayslipHistoryMapper;
import app.data.response.ApiResponse;
import app.domain.PayslipHistoryQueryApi;

import com.quavorio.individual.data.model.PayslipHistoryEntity;

public class PayslipHistoryRepositoryImpl implements PayslipHistoryQueryApi{

    private PayslipApi apiService;
    private PayslipHistoryMapper mapper;

    public PayslipHistoryRepositoryImpl(PayslipApi apiService, PayslipHistoryMapper mapper, EmptyMapper emptyMapper) {
        this.apiService = apiService;
        this.mapper = mapper;
    }

    @Override
    public io.reactivex.Observable<PayslipHistoryEntity> getPayslipHistoryQuery(String authorization, String employeeId, String query) {
        // Authorization, employee id and query string go to the API unchanged.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getPayslips(authorization, employeeId, query);
        // Only HTTP failures are read. With a body that is JSON with "ErrorID" and
        // "ErrorMsg", the mapped error is passed on; otherwise the original throwable is.
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                if (!(throwable instanceof retrofit2.HttpException)) {
                    return io.reactivex.Observable.error(throwable);
                }
                retrofit2.HttpException i = (retrofit2.HttpException) throwable;
                okhttp3.ResponseBody body = i.response().errorBody();
                if (body != null) {
                    // The body is read before the try, so an IOException from reading it escapes
                    // this function, and RxJava signals it together with the original failure in a
                    // CompositeException.
                    String error = body.string();
                    Exception mError;
                    try {
                        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(error).getAsJsonObject();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.get("ErrorID").getAsInt() == 401) {
                            Exception error1 = new Exception(jsonObject.get("ErrorID").getAsString());
                            mError = new Exception(jsonObject.get("ErrorMsg").getAsString(), error1);
                        } else {
                            mError = new Exception(jsonObject.get("ErrorMsg").getAsString());
                        }
                    } catch (RuntimeException e) {
                        return io.reactivex.Observable.error(throwable);
                    }
                    return io.reactivex.Observable.error(mError);

                }
                return io.reactivex.Observable.error(throwable);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, PayslipHistoryEntity>() {
            @Override
            public PayslipHistoryEntity apply(ApiResponse apiResponse) {
                // Runs only for successful responses.
                return mapper.toPayslipHistory(apiResponse);
            }
        });
    }
}

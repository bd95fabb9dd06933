package app.clock;

import app.api.PayrollApi;
import app.data.mapper3.PayrollMapper;
import app.data.mapper3.PayrollNewMapper;
import app.data.response.ApiResponse;
import app.domain.PayrollQueryApi;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;

/**
 * Repository for payroll queries. Two of them map replies with payrollMapper and one with
 * detailMapper.
 */
public class PayrollRepositoryImpl implements PayrollQueryApi{

    private PayrollApi apiService;
    private PayrollMapper detailMapper;
    private PayrollNewMapper payrollMapper;

    public PayrollRepositoryImpl(PayrollApi apiService, PayrollMapper detailMapper, PayrollNewMapper payrollMapper) {
        this.apiService = apiService;
        this.detailMapper = detailMapper;
        this.payrollMapper = payrollMapper;
    }


    /**
     * Fetches the latest payroll for employeeId.
     */
    @Override
    public h.a.p<PayrollEntityNew> getPayrollNew(String token, String employeeId) {
        h.a.p<ApiResponse> mResult = apiService.getLatestPayroll(token, employeeId);
        return mResult.k(new h.a.x.d_2<Throwable, h.a.t<? extends ApiResponse>>() {
            @Override
            public h.a.t<? extends ApiResponse> a(Throwable throwable) {
                // A failure that is not an o.i_2, or whose body is not JSON, falls into the catch
                // and becomes "Something went wrong."
                try {
                    l.d0 body = ((o.i_2) throwable).b().d();
                    if (body != null) {
                        String mError = body.D();
                        e.c.c.o_2 jsonObject = new e.c.c.q().c(mError).h();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.y("ErrorID").d() == 401) {
                            Exception error1 = new Exception(jsonObject.y("ErrorID").k());
                            Exception exception = new Exception(jsonObject.y("ErrorMsg").k(), error1);
                            return h.a.p.e(exception);
                        } else {
                            Exception exception = new Exception(String.valueOf(jsonObject.y("ErrorMsg")));
                            return h.a.p.e(exception);
                        }
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return h.a.p.e(exception);
                }
                // Reached only when the error body is null.
                Exception exception = new Exception("Something went wrong.");
                return h.a.p.e(exception);
            }
        }).i(new h.a.x.d_2<ApiResponse, PayrollEntityNew>() {
            @Override
            public PayrollEntityNew a(ApiResponse apiResponse) {
                return payrollMapper.toPayrollNew(apiResponse);
            }
        });
    }

    /**
     * Only token and employeeId go into getPayrollByRoute.
     */
    @Override
    public h.a.p<PayrollEntityNew> getPayrollNewByPeriod(String token, String employeeId, String period) {
        h.a.p<ApiResponse> mResult = apiService.getPayrollByRoute(token, employeeId);
        // The error handling is the same as in getPayrollNew.
        return mResult.k(new h.a.x.d_2<Throwable, h.a.t<? extends ApiResponse>>() {
            @Override
            public h.a.t<? extends ApiResponse> a(Throwable throwable) {
                try {
                    l.d0 body = ((o.i_2) throwable).b().d();
                    if (body != null) {
                        String mError = body.D();
                        e.c.c.o_2 jsonObject = new e.c.c.q().c(mError).h();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.y("ErrorID").d() == 401) {
                            Exception error1 = new Exception(jsonObject.y("ErrorID").k());
                            Exception exception = new Exception(jsonObject.y("ErrorMsg").k(), error1);
                            return h.a.p.e(exception);
                        } else {
                            Exception exception = new Exception(String.valueOf(jsonObject.y("ErrorMsg")));
                            return h.a.p.e(exception);
                        }
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return h.a.p.e(exception);
                }
                Exception exception = new Exception("Something went wrong.");
                return h.a.p.e(exception);
            }
        }).i(new h.a.x.d_2<ApiResponse, PayrollEntityNew>() {
            @Override
            public PayrollEntityNew a(ApiResponse apiResponse) {
                return payrollMapper.toPayrollNew(apiResponse);
            }
        });
    }

    /**
     * Sends the payrun and detail guids as a JSON string rather than as separate parameters. The
     * keys "PayrunGuid" and "DetailGuid" must match what the server expects.
     */
    @Override
    public h.a.p<PayrollEntity> getPayroll(String token, String panrunId, String detailId) {
        e.c.c.o_2 requestJson = new e.c.c.o_2();
        requestJson.t("PayrunGuid", panrunId);
        requestJson.t("DetailGuid", detailId);

        // The serialized JSON is both printed to standard output and sent as the request.
        String requestObject = requestJson.toString();
        System.out.println("Hasmap :"+requestObject);

        h.a.p<ApiResponse> mResult = apiService.getPayrollDetails(token, requestObject);
        // The error handling is the same as in the other payroll calls.
        return mResult.k(new h.a.x.d_2<Throwable, h.a.t<? extends ApiResponse>>() {
            @Override
            public h.a.t<? extends ApiResponse> a(Throwable throwable) {
                try {
                    l.d0 body = ((o.i_2) throwable).b().d();
                    if (body != null) {
                        String mError = body.D();
                        e.c.c.o_2 jsonObject = new e.c.c.q().c(mError).h();
                        // a 401 keeps the error id as the cause
                        if (jsonObject.y("ErrorID").d() == 401) {
                            Exception error1 = new Exception(jsonObject.y("ErrorID").k());
                            Exception exception = new Exception(jsonObject.y("ErrorMsg").k(), error1);
                            return h.a.p.e(exception);
                        } else {
                            Exception exception = new Exception(String.valueOf(jsonObject.y("ErrorMsg")));
                            return h.a.p.e(exception);
                        }
                    }
                } catch (Exception e) {
                    Exception exception = new Exception("Something went wrong.");
                    return h.a.p.e(exception);
                }
                Exception exception = new Exception("Something went wrong.");
                return h.a.p.e(exception);
            }
        }).i(new h.a.x.d_2<ApiResponse, PayrollEntity>() {
            @Override
            public PayrollEntity a(ApiResponse apiResponse) {
                return detailMapper.toPayroll(apiResponse);
            }
        });
    }
}

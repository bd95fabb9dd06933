package app.api;

import java.util.concurrent.TimeUnit;

/**
 * Builds one Retrofit service per interface, each with its own HTTP client against the same base
 * URL.
 */
public class ServiceFactory {

    private String baseUrl;

    private ServiceFactory() {
    }

    public ServiceFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // Logs full request/response bodies outside production, nothing in production
    private okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor(boolean isProduction) {
        final okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
        interceptor.e(isProduction ? okhttp3.logging.HttpLoggingInterceptor.Level.NONE : okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Connect and read timeouts are raised to 120 seconds for slow endpoints; each service gets a
     * separate client and connection pool.
     */
    private okhttp3.OkHttpClient createHttpClient(okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor) {
        final okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();
        okHttpClient.a(httpLoggingInterceptor);
        okHttpClient.d(120, TimeUnit.SECONDS);
        okHttpClient.e(120, TimeUnit.SECONDS);
        return okHttpClient.b();
    }

    /**
     * Each factory sets a base URL, client, converter and call adapter; Retrofit needs the base
     * URL before building.
     */
    public LeaveApi createLeaveApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(LeaveApi.class);
    }

    public TimeClockApi createTimeClockApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(TimeClockApi.class);
    }

    public ClockOutApi createClockOutApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(ClockOutApi.class);
    }


    /**
     * The boolean is the production flag despite its name; the field is read through this to reach
     * the URL.
     */
    public ConfigApi createConfigApi(boolean baseUrl) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(this.baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(baseUrl)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(ConfigApi.class);
    }

    public GeoFenceApi createGeoFenceApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(GeoFenceApi.class);
    }

    /**
     * Two converters are registered; Retrofit tries them in order, so the first one handles the
     * String bodies this API sends before the JSON converter.
     */
    public LeaveWorkflowApi createLeaveWorkflowApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(LeaveWorkflowApi.class);
    }

    /**
     * Registers the same two converters in the same order as the workflow service.
     */
    public LeaveCalendarApi createLeaveCalendarApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(LeaveCalendarApi.class);
    }

    public NotificationApi createNotificationApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(NotificationApi.class);
    }

    public UrlApi createUrlApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(this.createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(UrlApi.class);
    }

    /**
     * Uses the two-converter order because payroll details post a raw String body.
     */
    public PayrollApi createPayrollApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(PayrollApi.class);
    }

    /**
     * Registers no converter, so only raw response bodies work; the download returns the
     * unconverted body.
     */
    public FileApi createFileApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(FileApi.class);
    }

    public PayslipApi createPayslipApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(PayslipApi.class);
    }

    /**
     * Keeps the two-converter order used for String bodies.
     */
    public ProfileImageApi createProfileImageApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(this.createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(ProfileImageApi.class);
    }

    public ProjectApi createProjectApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(ProjectApi.class);
    }

    public RosterApi createRosterApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(RosterApi.class);
    }


    public SafeEntryApi createSafeEntryApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(SafeEntryApi.class);
    }

    public AuthApi createAuthApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(AuthApi.class);
    }

    public UserApi createUserApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(UserApi.class);
    }

    /**
     * Despite the name, this builds the time clock entry service, not an auth service.
     */
    public TimeClockEntryApi createAuthApi2(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(TimeClockEntryApi.class);
    }

    public UpcomingShiftApi createUpcomingShiftApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(UpcomingShiftApi.class);
    }

    public SelfStaffApi createSelfStaffApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(SelfStaffApi.class);
    }

    /**
     * Uses the two-converter order so the String request body is sent as given.
     */
    public UserImagesApi createUserImagesApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.c(baseUrl);
        retrofit.g(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.b(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.b(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.e().b(UserImagesApi.class);
    }


}

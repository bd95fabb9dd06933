/*
 * Builds Retrofit service instances for the API interfaces in this package, all aimed at the one
 * base URL given at construction. Each create method assembles its own OkHttp client, with a
 * logging interceptor whose level follows the production flag and 120-second connect and read
 * timeouts, then a Retrofit with Gson conversion and the RxJava 2 call adapter; five of them also
 * put the scalars converter first for interfaces that post raw strings. No client or Retrofit
 * object is kept, so every call yields an independent instance with its own connection pool.
 */
package app.api;

import java.util.concurrent.TimeUnit;

public class ServiceFactory {

    /**
     * Base address for every service built here; Retrofit requires it to end with a slash, or
     * baseUrl() throws IllegalArgumentException, and relative paths such as Leave/Apply are
     * appended after it.
     */
    private String baseUrl;

    /**
     * Private, so code outside the class must supply a base URL through the public constructor.
     */
    private ServiceFactory() {
    }

    /**
     * The string is not checked here; a malformed or slash-less value surfaces only when a create
     * method hands it to Retrofit.
     */
    public ServiceFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // Logs full request/response bodies outside production, nothing in production
    private okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor(boolean isProduction) {
        final okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
        interceptor.setLevel(isProduction ? okhttp3.logging.HttpLoggingInterceptor.Level.NONE : okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Builds a fresh client around the given interceptor on each call, so clients from different
     * create calls share no connection pool or cache.
     */
    private okhttp3.OkHttpClient createHttpClient(okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor) {
        final okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();
        // Added as an application interceptor, so it sees each request once, after Retrofit builds
        // it and before redirects or retries.
        okHttpClient.addInterceptor(httpLoggingInterceptor);
        // Connect and read limits are 120 seconds each; the write timeout is left at OkHttp's
        // default.
        okHttpClient.connectTimeout(120, TimeUnit.SECONDS);
        okHttpClient.readTimeout(120, TimeUnit.SECONDS);
        return okHttpClient.build();
    }

    /**
     * Returns a LeaveApi proxy with Gson only, so the map body of applyLeave is serialised to a
     * JSON object.
     */
    public LeaveApi createLeaveApi(boolean isProduction) {
        // The same steps repeat in every create method below: base URL, a new client, converters,
        // then the RxJava 2 adapter.
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        // Gson handles both request bodies and ApiResponse replies; it accepts any type, so a
        // converter meant to take precedence must be added before it.
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // The synchronous adapter runs the call on whichever thread subscribes, so callers pick
        // the thread with subscribeOn; a non-2xx reply ends the stream with an HttpException.
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        // Retrofit checks each interface method's annotations on its first invocation, so a bad
        // declaration fails at call time, not here.
        return retrofit.build().create(LeaveApi.class);
    }

    /**
     * Same setup as createLeaveApi, for time clock group and record reads.
     */
    public TimeClockApi createTimeClockApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(TimeClockApi.class);
    }

    /**
     * Same Gson-only setup, for the clock-out call.
     */
    public ClockOutApi createClockOutApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(ClockOutApi.class);
    }


    /**
     * Here the boolean parameter named baseUrl is the production flag and shadows the field, so
     * this.baseUrl is needed for the address.
     */
    public ConfigApi createConfigApi(boolean baseUrl) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(this.baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(baseUrl)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(ConfigApi.class);
    }

    /**
     * Same setup; GeoFenceApi returns a Maybe, which the RxJava 2 adapter also supports.
     */
    public GeoFenceApi createGeoFenceApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(GeoFenceApi.class);
    }

    /**
     * LeaveWorkflowApi posts raw JSON strings, so scalars comes first and claims String bodies;
     * with Gson alone a body {"a":1} would go out as "{\"a\":1}".
     */
    public LeaveWorkflowApi createLeaveWorkflowApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        // Retrofit asks converters in the order added; scalars takes only strings, primitives and
        // their boxed forms, and passes everything else, such as ApiResponse, on to Gson.
        retrofit.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(LeaveWorkflowApi.class);
    }

    /**
     * Same scalars-then-Gson order as createLeaveWorkflowApi.
     */
    public LeaveCalendarApi createLeaveCalendarApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(LeaveCalendarApi.class);
    }

    /**
     * Same Gson-only setup, for notifications.
     */
    public NotificationApi createNotificationApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(NotificationApi.class);
    }

    /**
     * The base URL must still be valid even though UrlApi methods take their own url, which
     * replaces it when absolute.
     */
    public UrlApi createUrlApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(this.createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(UrlApi.class);
    }

    /**
     * Scalars before Gson so getPayrollDetails sends its JSON string unchanged.
     */
    public PayrollApi createPayrollApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(PayrollApi.class);
    }

    /**
     * No converter is added: Retrofit's built-in converters cover the ResponseBody that FileApi
     * returns, and a method with another body type would need one here.
     */
    public FileApi createFileApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        // The adapter also supports the Flowable type FileApi declares.
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(FileApi.class);
    }

    /**
     * Same Gson-only setup, for payslip pages.
     */
    public PayslipApi createPayslipApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(PayslipApi.class);
    }

    /**
     * Scalars before Gson, as for the other raw-string services.
     */
    public ProfileImageApi createProfileImageApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(this.createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(ProfileImageApi.class);
    }

    /**
     * Same Gson-only setup; ProjectApi returns a Maybe.
     */
    public ProjectApi createProjectApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(ProjectApi.class);
    }

    /**
     * Gson here maps replies straight to RosterResponse rather than ApiResponse.
     */
    public RosterApi createRosterApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(RosterApi.class);
    }


    /**
     * Gson serialises the string map of SafeEntryApi into a JSON object.
     */
    public SafeEntryApi createSafeEntryApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(SafeEntryApi.class);
    }

    /**
     * Gson decodes ApiResponse and TokenResponse replies; form fields such as Metadata are not
     * JSON-encoded but sent through toString.
     */
    public AuthApi createAuthApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(AuthApi.class);
    }

    /**
     * Gson maps replies to the three user response types UserApi declares.
     */
    public UserApi createUserApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(UserApi.class);
    }

    /**
     * Returns a TimeClockEntryApi, not an AuthApi; Gson writes the TimeClockRequestDataList body
     * as JSON.
     */
    public TimeClockEntryApi createAuthApi2(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(TimeClockEntryApi.class);
    }

    /**
     * Same Gson-only setup, for the upcoming shift read.
     */
    public UpcomingShiftApi createUpcomingShiftApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(UpcomingShiftApi.class);
    }

    /**
     * Same Gson-only setup, for the Staff/self read.
     */
    public SelfStaffApi createSelfStaffApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(SelfStaffApi.class);
    }

    /**
     * Scalars before Gson so getAllImages posts its string body as raw JSON text.
     */
    public UserImagesApi createUserImagesApi(boolean isProduction) {
        retrofit2.Retrofit.Builder retrofit = new retrofit2.Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.client(createHttpClient(createLoggingInterceptor(isProduction)));
        retrofit.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofit.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofit.build().create(UserImagesApi.class);
    }


}

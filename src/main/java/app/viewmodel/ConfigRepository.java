/*
 * Chains use-case calls through inner subscriber classes, each of whose callbacks publishes a
 * Resource and then starts the next call, so the refresh order lives in those callbacks rather
 * than in one method. Shared fields carry state across the chain: the held session and refresh
 * arguments feed each request, firstLoad decides whether the closing success goes out,
 * tokenPending lets a token request hold back that success, and sessionRefused decides whether
 * clearState also wipes the stored session. Time clock loading and sign-out use the same held
 * session but publish only on their own results.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.ConfigurationUseCase;
import app.domain.SessionApi;
import app.core.usecase.session.OAuthUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.doors.OpenDoorListUseCase;
import app.geofence.GeoFenceInfoUseCase;
import app.timeclock.TimeClockListUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.GeoFenceInfo;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;
import com.quavorio.individual.domain.model.TimeClock;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Refreshes what sign-in stored, for the background service, the push message service and the
 * settings screen. A refresh (initialize, refreshSession, updateSession) loads the stored session,
 * then the configuration in the given language, the geofence settings and the open-door list
 * (service URL with the company filled in, stored access token), and ends with the session, so
 * that a session success comes after the other results. Each result goes out both as live data
 * (settings) and as a stream (background service). Results are posted, since the push message
 * service calls in from a background thread.
 * <p>
 * A first load (the settings screen's refresh as it opens) delivers the results but not the
 * closing session success, which tells a finished refresh to be saved and announced. When a door
 * list refusal makes the listener ask for a new token (refreshAuthToken) during a refresh, the
 * refresh ends once the token has come, so the new tokens are there to be saved. A session the
 * server refused (error id 401) or a token that could not be had is also removed from the device
 * by clearState, so the next start asks for a sign-in.
 */
public class ConfigRepository {

    private SessionRefreshUseCase sessionUseCase;
    private ConfigurationUseCase configurationUseCase;
    private GeoFenceInfoUseCase geoFenceInfoUseCase;
    private OpenDoorListUseCase openDoorListUseCase;
    private OAuthUseCase oAuthUseCase;
    private SignOutUseCase signOutUseCase;
    private TimeClockListUseCase timeClockListUseCase;
    /**
     * Only clearState uses it, to remove the stored session on an io thread.
     */
    private SessionApi sessionStore;

    /**
     * Set by a successful session load in SessionSubscriber or TimeClockSessionSubscriber and
     * cleared by clearState; its keyID, companyGUID and userGUID feed every later request.
     */
    private Session session;
    private String language;
    private String serviceUrl;
    private String accessToken;
    private boolean firstLoad;
    /**
     * True from a refreshAuthToken call made while a session is held until that token arrives;
     * while true, a door list error does not end the refresh.
     */
    private boolean tokenPending;
    /**
     * Set by a 401 cause on a configuration error, by any token error, or by clearSession, and
     * reset by clearState once it has acted on it.
     */
    private boolean sessionRefused;

    /**
     * LiveData keeps only the last value, and postValue delivers only the latest of several quick
     * posts, so settings observers may skip a loading state the stream still sees.
     */
    private MutableLiveData<Resource<Session>> sessionResult = new MutableLiveData<>();
    private MutableLiveData<Resource<Configuration>> configurationResult = new MutableLiveData<>();
    private MutableLiveData<Resource<GeoFenceInfo>> geoFenceInfoResult = new MutableLiveData<>();
    private MutableLiveData<Resource<OAuth>> oAuthResult = new MutableLiveData<>();
    private MutableLiveData<Resource<OpenDoorList>> openDoorListResult = new MutableLiveData<>();
    private MutableLiveData<Resource<List<TimeClock>>> timeClockResult = new MutableLiveData<>();

    /**
     * PublishSubject replays nothing: a subscriber added after a result has gone out misses it,
     * unlike a LiveData observer that receives the current value.
     */
    private PublishSubject<Resource<Session>> sessionStream = PublishSubject.create();
    private PublishSubject<Resource<Configuration>> configurationStream = PublishSubject.create();
    private PublishSubject<Resource<GeoFenceInfo>> geoFenceInfoStream = PublishSubject.create();
    private PublishSubject<Resource<OAuth>> oAuthStream = PublishSubject.create();
    private PublishSubject<Resource<OpenDoorList>> openDoorListStream = PublishSubject.create();

    private Resource<Session> sessionResource = new Resource<>();
    private Resource<Configuration> configurationResource = new Resource<>();
    private Resource<GeoFenceInfo> geoFenceInfoResource = new Resource<>();
    private Resource<OAuth> oAuthResource = new Resource<>();
    private Resource<OpenDoorList> openDoorListResource = new Resource<>();
    private Resource<List<TimeClock>> timeClockResource = new Resource<>();

    public ConfigRepository(SessionRefreshUseCase sessionUseCase, ConfigurationUseCase configurationUseCase,
                            GeoFenceInfoUseCase geoFenceInfoUseCase, OpenDoorListUseCase openDoorListUseCase,
                            OAuthUseCase oAuthUseCase, SignOutUseCase signOutUseCase,
                            TimeClockListUseCase timeClockListUseCase, SessionApi sessionStore) {
        this.sessionUseCase = sessionUseCase;
        this.configurationUseCase = configurationUseCase;
        this.geoFenceInfoUseCase = geoFenceInfoUseCase;
        this.openDoorListUseCase = openDoorListUseCase;
        this.oAuthUseCase = oAuthUseCase;
        this.signOutUseCase = signOutUseCase;
        this.timeClockListUseCase = timeClockListUseCase;
        this.sessionStore = sessionStore;
    }

    /**
     * Starts a refresh. The base URL and the refresh token are taken as the callers pass them; the
     * refresh itself does not need them (a token refresh goes through refreshAuthToken).
     */
    public void initialize(boolean firstLoad, String language, String baseUrl, String serviceUrl,
                           String accessToken, String refreshToken) {
        this.firstLoad = firstLoad;
        this.language = language;
        this.serviceUrl = serviceUrl;
        this.accessToken = accessToken;
        // The arguments are stored before the session load starts because the chain's later steps
        // read them from fields, not from parameters.
        sessionUseCase.execute(new SessionSubscriber(), null);
    }

    public void refreshSession(boolean firstLoad, String language, String baseUrl, String serviceUrl,
                               String accessToken, String refreshToken) {
        initialize(firstLoad, language, baseUrl, serviceUrl, accessToken, refreshToken);
    }

    public void updateSession(String language, String baseUrl, String serviceUrl,
                              String accessToken, String refreshToken) {
        // Always passes false, so an update ends with a session success even when the previous
        // refresh was a first load.
        initialize(false, language, baseUrl, serviceUrl, accessToken, refreshToken);
    }

    /**
     * Requests a new OAuth token; the arguments go to the token request in the order sign-in uses
     * (token URL, token, grant type, scope, then three client values).
     */
    public void refreshAuthToken(String tokenUrl, String token, String grantType, String scope,
                                 String clientId, String redirectUri, String language) {
        // A token request with no held session sets tokenPending false, so its success does not
        // end a refresh; with a session held, a door list error waiting on it leaves finishing to
        // OAuthSubscriber.
        tokenPending = session != null;
        oAuthUseCase.execute(new OAuthSubscriber(),
                new OAuthUseCase.OAuthParams(tokenUrl, token, grantType, scope, clientId, redirectUri, language));
    }

    /**
     * The device's clock records still waiting for upload, on getTimeClockResult.
     */
    public void loadTimeClocks() {
        // A session kept from an earlier refresh is reused as is; only when none is held is it
        // loaded, and that load is not published on the session result.
        if (session != null) {
            loadWaitingClocks();
        } else {
            sessionUseCase.execute(new TimeClockSessionSubscriber(), null);
        }
    }

    /**
     * Signs the held session out (logout, or a session the server refused) and drops it, from the
     * device too, whatever the sign-out call's answer.
     */
    public void clearSession() {
        if (session != null) {
            // Uses the keyID before the session is dropped below; SignOutSubscriber ignores the
            // answer.
            signOutUseCase.execute(new SignOutSubscriber(), signOutUseCase.new SignOutParams(session.keyID));
        }
        // Forces the device-side removal: clearState sees true, schedules the wipe and then resets
        // the flag, so clearSession always leaves sessionRefused false.
        sessionRefused = true;
        clearState();
    }

    /**
     * Drops what this repository holds: the session and the refresh arguments; a session the server
     * refused is removed from the device too.
     */
    public void clearState() {
        if (sessionRefused) {
            // Runs on an io thread and is not awaited, so the device copy may still exist briefly
            // after clearState returns.
            io.reactivex.Completable.fromAction(() -> sessionStore.clearSession())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        }
        // Reset after the check so that one refusal triggers one wipe; a later plain clearState
        // keeps the stored session.
        sessionRefused = false;
        tokenPending = false;
        session = null;
        language = null;
        serviceUrl = null;
        accessToken = null;
    }

    public Observable<Resource<Session>> observeSession() {
        return sessionStream;
    }

    public Observable<Resource<Configuration>> observeConfiguration() {
        return configurationStream;
    }

    public Observable<Resource<GeoFenceInfo>> observeGeoFenceInfo() {
        return geoFenceInfoStream;
    }

    public Observable<Resource<OAuth>> observeOAuth() {
        return oAuthStream;
    }

    public Observable<Resource<OpenDoorList>> observeOpenDoorList() {
        return openDoorListStream;
    }

    public LiveData<Resource<Session>> getSessionResult() {
        return sessionResult;
    }

    public LiveData<Resource<Configuration>> getConfigurationResult() {
        return configurationResult;
    }

    public LiveData<Resource<OAuth>> getOAuthResult() {
        return oAuthResult;
    }

    public LiveData<Resource<OpenDoorList>> getOpenDoorListResult() {
        return openDoorListResult;
    }

    public LiveData<Resource<List<TimeClock>>> getTimeClockResult() {
        return timeClockResult;
    }

    private <T> void publish(MutableLiveData<Resource<T>> liveData, PublishSubject<Resource<T>> stream,
                             Resource<T> resource) {
        // postValue hands the value to the main thread later, while onNext reaches stream
        // subscribers at once on the calling thread, so stream listeners act before settings
        // observers see the same result.
        liveData.postValue(resource);
        stream.onNext(resource);
    }

    private void loadConfiguration() {
        configurationUseCase.execute(new ConfigurationSubscriber(),
                configurationUseCase.new Params(session.keyID, language));
    }

    private void loadGeoFenceInfo() {
        // If clearState ran while the configuration was loading, the chain stops here, so no door
        // list request and no closing session success follow.
        if (session == null) {
            return;
        }
        geoFenceInfoUseCase.execute(new GeoFenceInfoSubscriber(), geoFenceInfoUseCase.new Params(session.keyID));
    }

    private void loadOpenDoorList() {
        // Without a service URL the door list is skipped and finishRefresh is not reached, so the
        // refresh publishes no session success.
        if (session == null || serviceUrl == null) {
            return;
        }
        openDoorListUseCase.execute(new OpenDoorListSubscriber(),
                new OpenDoorListUseCase.OpenDoorListParams(serviceUrl.replace("{company_guid}", session.companyGUID), accessToken));
    }

    private void loadWaitingClocks() {
        // User first, then company; the session was stored before this runs, either already held
        // in loadTimeClocks or by TimeClockSessionSubscriber.
        timeClockListUseCase.execute(new TimeClockSubscriber(),
                timeClockListUseCase.new TimeClockListParams(session.userGUID, session.companyGUID));
    }

    /**
     * The last step of a refresh: the session goes out once the other results have.
     */
    private void finishRefresh() {
        // Example: updateSession calls initialize with false, so after its door list result this
        // publishes success with the held session; initialize(true, ...) stops one step short.
        if (!firstLoad) {
            publish(sessionResult, sessionStream, sessionResource.success(session));
        }
    }

    class SessionSubscriber extends ResultObserver<Session> {

        @Override
        public void onSubscribe(Disposable d) {
            // Only the session result shows loading here; the later steps each publish their own
            // loading as they subscribe.
            publish(sessionResult, sessionStream, sessionResource.loading());
        }

        @Override
        public void onSuccess(Session value) {
            session = value;
            // The loaded session is not published yet; its success waits for finishRefresh.
            loadConfiguration();
        }

        @Override
        public void onError(Throwable e) {
            // A failed session load ends the refresh without touching sessionRefused.
            publish(sessionResult, sessionStream, sessionResource.error(e));
        }
    }

    /**
     * A configuration error ends the refresh, and the session reports the same error.
     */
    class ConfigurationSubscriber extends ResultObserver<Configuration> {

        @Override
        public void onSubscribe(Disposable d) {
            publish(configurationResult, configurationStream, configurationResource.loading());
        }

        @Override
        public void onSuccess(Configuration configuration) {
            publish(configurationResult, configurationStream, configurationResource.success(configuration));
            loadGeoFenceInfo();
        }

        @Override
        public void onError(Throwable e) {
            // Example: an error whose cause has the message 401 sets the flag true; any other
            // cause, or none, sets it false, overwriting a true set earlier by a token error.
            sessionRefused = e.getCause() != null && "401".equals(e.getCause().getMessage());
            publish(configurationResult, configurationStream, configurationResource.error(e));
            // The session error goes out even on a first load, unlike a session success, so
            // listeners learn of the failure either way.
            publish(sessionResult, sessionStream, sessionResource.error(e));
        }
    }

    /**
     * The geofence settings are optional for the refresh: after an error it goes on to the door
     * list.
     */
    class GeoFenceInfoSubscriber extends ResultObserver<GeoFenceInfo> {

        @Override
        public void onSubscribe(Disposable d) {
            publish(geoFenceInfoResult, geoFenceInfoStream, geoFenceInfoResource.loading());
        }

        @Override
        public void onSuccess(GeoFenceInfo geoFenceInfo) {
            publish(geoFenceInfoResult, geoFenceInfoStream, geoFenceInfoResource.success(geoFenceInfo));
            loadOpenDoorList();
        }

        @Override
        public void onError(Throwable e) {
            publish(geoFenceInfoResult, geoFenceInfoStream, geoFenceInfoResource.error(e));
            // Called on both outcomes, so a geofence error does not block the door list.
            loadOpenDoorList();
        }
    }

    /**
     * As at sign-in, a door list failure does not stop the refresh.
     */
    class OpenDoorListSubscriber extends ResultObserver<OpenDoorList> {

        @Override
        public void onSubscribe(Disposable d) {
            publish(openDoorListResult, openDoorListStream, openDoorListResource.loading());
        }

        @Override
        public void onSuccess(OpenDoorList openDoorList) {
            publish(openDoorListResult, openDoorListStream, openDoorListResource.success(openDoorList));
            finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            publish(openDoorListResult, openDoorListStream, openDoorListResource.error(e));
            // The error is published before this check, so a stream listener that calls
            // refreshAuthToken from inside onNext has already set tokenPending; only such a
            // synchronous call can hold back the finish, since the LiveData post arrives later.
            if (!tokenPending) {
                finishRefresh();
            }
        }
    }

    class OAuthSubscriber extends ResultObserver<OAuth> {

        @Override
        public void onSubscribe(Disposable d) {
            publish(oAuthResult, oAuthStream, oAuthResource.loading());
        }

        @Override
        public void onSuccess(OAuth oAuth) {
            // The new token replaces the held one that loadOpenDoorList reads; the next initialize
            // overwrites it again with its own argument.
            accessToken = oAuth.accessToken;
            publish(oAuthResult, oAuthStream, oAuthResource.success(oAuth));
            // Only a token requested while a session was held finishes the refresh, and the flag
            // is cleared first so one token finishes at most one refresh.
            if (tokenPending && session != null) {
                tokenPending = false;
                finishRefresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed token leaves tokenPending true, so the refresh waiting on it ends with no
            // session success; the flag makes a following clearState also wipe the stored session.
            sessionRefused = true;
            publish(oAuthResult, oAuthStream, oAuthResource.error(e));
        }
    }

    class TimeClockSessionSubscriber extends ResultObserver<Session> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Session value) {
            session = value;
            loadWaitingClocks();
        }

        @Override
        public void onError(Throwable e) {
            // A failed session load is reported on the time clock result, not on the session
            // result.
            timeClockResult.postValue(timeClockResource.error(e));
        }
    }

    class TimeClockSubscriber extends ResultObserver<List<TimeClock>> {

        @Override
        public void onSubscribe(Disposable d) {
            timeClockResult.postValue(timeClockResource.loading());
        }

        @Override
        public void onSuccess(List<TimeClock> timeClocks) {
            timeClockResult.postValue(timeClockResource.success(timeClocks));
        }

        @Override
        public void onError(Throwable e) {
            timeClockResult.postValue(timeClockResource.error(e));
        }
    }

    /**
     * All callbacks are empty, so the sign-out answer changes nothing here; clearSession drops the
     * session either way.
     */
    class SignOutSubscriber extends ResultObserver<SignOut> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(SignOut signOut) {
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}

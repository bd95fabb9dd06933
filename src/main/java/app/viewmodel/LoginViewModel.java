/*
 * Runs a sign-in sequence in which each step starts the next from its subscriber's success
 * callback: register a session, request an OAuth token, then load open doors, user info and
 * configuration, and only when the configuration has a time clock module, geofence info, projects
 * and the last time clock action. Progress and outcome go to loginState, which ends in success
 * with null data, and most failed steps end the chain there with the error message. The session
 * from the first step supplies keyID or companyGUID to each later request, so the steps depend on
 * this order.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.OAuthUseCase;
import app.core.usecase.session.RegisterUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.doors.OpenDoorListUseCase;
import app.geofence.GeoFenceInfoUseCase;
import app.projects.ProjectListUseCase;
import app.shift.UserProfileUseCase;
import app.timeclock.TimeClockLastActionUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.GeoFenceInfo;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Project;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.TimeClockLastAction;
import com.quavorio.individual.domain.model.UserInfo;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoginViewModel extends ViewModel {
    /**
     * Sign-in inputs copied by signIn so that later steps, run from subscriber callbacks, can read
     * them: createSession uses the registration fields, SessionSubscriber the clientId,
     * OAuthSubscriber the companyEndpoint and loadConfiguration the companyCode.
     */
    private String companyName, firstName, lastName, email, zipCode, countryCode, cityName, regionCode,
            companyCode, clientId, companyEndpoint;

    private int clientType;
    /**
     * Carries the whole sign-in outcome: loading while the chain runs, an error message from most
     * failed steps, and success with null data once the last step finishes.
     */
    private MutableLiveData<Resource<Session>> loginState = new MutableLiveData<>();
    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<GeoFenceInfo>> geoFenceLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Configuration>> configurationLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<UserInfo>> userInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<OAuth>> oauthLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<OpenDoorList>> openDoorsLiveData = new MutableLiveData<>();
    /**
     * sessionResource also stores the registered session in its data field, which the keyID-based
     * loads read; the other Resource holders only build values for their LiveData.
     */
    private Resource<Session> sessionResource = new Resource<>();
    private Resource<GeoFenceInfo> geoFenceResource = new Resource<>();
    private Resource<Configuration> configurationResource = new Resource<>();
    private Resource<UserInfo> userInfoResource = new Resource<>();
    private Resource<OAuth> oauthResource = new Resource<>();
    private Resource<OpenDoorList> openDoorsResource = new Resource<>();
    /**
     * Same session object as sessionResource.data; loadUserInfo and loadOpenDoors read it from
     * here.
     */
    private Session session;
    private RegisterUseCase sessionRepository;
    private ConfigurationUseCase configurationRepository;
    private GeoFenceInfoUseCase geoFenceRepository;
    private ProjectListUseCase projectRepository;
    private TimeClockLastActionUseCase timeClockRepository;
    private UserProfileUseCase userInfoRepository;
    private OAuthUseCase oauthRepository;
    private OpenDoorListUseCase openDoorRepository;

    public LoginViewModel(RegisterUseCase sessionRepository,
                          ConfigurationUseCase configurationRepository,
                          TimeClockLastActionUseCase timeClockRepository,
                          GeoFenceInfoUseCase geoFenceRepository,
                          ProjectListUseCase projectRepository,
                          UserProfileUseCase userInfoRepository,
                          SignOutUseCase signOutUseCase,
                          OAuthUseCase oauthRepository,
                          OpenDoorListUseCase openDoorRepository) {
        this.sessionRepository = sessionRepository;
        this.configurationRepository = configurationRepository;
        this.geoFenceRepository = geoFenceRepository;
        this.projectRepository = projectRepository;
        this.timeClockRepository = timeClockRepository;
        this.userInfoRepository = userInfoRepository;
        this.oauthRepository = oauthRepository;
        this.openDoorRepository = openDoorRepository;
    }

    /**
     * Like loadProjects, loadTimeClockLastAction and loadConfiguration, this dereferences
     * sessionResource.data, so it may only run after SessionSubscriber.onNext has stored the
     * session.
     */
    private void loadGeoFence() {
        geoFenceRepository.execute(
                new GeoFenceSubscriber(),
                geoFenceRepository.new Params(sessionResource.data.keyID));
    }

    private void loadProjects() {
        projectRepository.execute(
                new ProjectsSubscriber(),
                projectRepository.new ProjectListParams(sessionResource.data.keyID));
    }

    private void loadTimeClockLastAction() {
        timeClockRepository.execute(
                new TimeClockSubscriber(),
                timeClockRepository.new TimeClockLastActionParams(sessionResource.data.keyID));
    }

    private void loadUserInfo() {
        // Skips the request when no session is stored; then no later step runs and loginState
        // keeps its last value.
        if(session != null) {
            userInfoRepository.execute(
                    new UserInfoSubscriber(),
                    userInfoRepository.new Params(session.keyID));
        }
    }

    private void loadOpenDoors(String companyEndpoint, String accessToken) {
        // The endpoint template has its {company_guid} placeholder replaced by the session's
        // company GUID, e.g. api/{company_guid}/doors with GUID abc becomes api/abc/doors, and the
        // access token is passed alongside it.
        openDoorRepository.execute(
                new OpenDoorsSubscriber(),
                new OpenDoorListUseCase.OpenDoorListParams(companyEndpoint.replace("{company_guid}", session.companyGUID), accessToken));
    }

    private void createSession() {
        // Sends the registration fields stored by signIn, text fields and clientType together, in
        // one RegisterParams.
        sessionRepository.execute(
                new SessionSubscriber(),
                sessionRepository.new RegisterParams(companyName, firstName, lastName, email, zipCode, countryCode, cityName, regionCode, clientType));
    }

    private void requestOAuthToken(String username, String password, String grantType, String scope, String clientId, String redirect_uri, String lang) {
        oauthRepository.execute(
                new OAuthSubscriber(),
                new OAuthUseCase.OAuthParams(username, password, grantType, scope, clientId, redirect_uri, lang));
    }

    private void loadConfiguration() {
        configurationRepository.execute(
                new ConfigurationSubscriber(),
                configurationRepository.new Params(sessionResource.data.keyID, companyCode));
    }

    /**
     * Entry point of the chain: stores every input in a field, sets loginState to loading and
     * starts session registration; the outcome arrives later through getLoginState.
     */
    public void signIn(String companyName,
                       String firstName,
                       String lastName,
                       String email,
                       String zipCode,
                       String countryCode,
                       String cityName,
                       String regionCode,
                       int clientType,
                       String companyCode,
                       String clientId,
                       String companyEndpoint) {
        // Loading is set at once here, and SessionSubscriber.onSubscribe sets it again when the
        // request subscribes.
        loginState.setValue(sessionResource.loading());
        this.companyName = companyName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.zipCode = zipCode;
        this.countryCode = countryCode;
        this.cityName = cityName;
        this.regionCode = regionCode;
        this.clientType = clientType;
        this.companyCode = companyCode;
        this.clientId = clientId;
        this.companyEndpoint = companyEndpoint;
        createSession();
    }

    public LiveData<Resource<Configuration>> getConfiguration() {
        return configurationLiveData;
    }

    public LiveData<Resource<OAuth>> getOAuth() {
        return oauthLiveData;
    }

    public LiveData<Resource<OpenDoorList>> getOpenDoors() {
        return openDoorsLiveData;
    }

    public LiveData<Resource<Session>> getLoginState() {
        return loginState;
    }

    public LiveData<Resource<Session>> getSession() {
        return sessionLiveData;
    }

    public LiveData<Resource<UserInfo>> getUserInfo() { return userInfoLiveData; }

    class SessionSubscriber implements Observer<Session> {

        @Override
        public void onError(Throwable e) {
            loginState.setValue(sessionResource.error(e.getMessage()));
        }

        @Override
        public void onNext(Session session) {
            // The session is stored in both places before anything else, because every later load
            // reads one of them.
            sessionResource.data = session;
            LoginViewModel.this.session = session;
            // The password grant uses the stored clientId as username and the session keyID as
            // password, with single spaces for the clientId, redirect_uri and lang parameters.
            requestOAuthToken(clientId,
                    session.keyID,
                    "password",
                    "openid offline_access",
                    " ",
                    " ",
                    " ");
        }

        @Override
        public void onSubscribe(Disposable d) {
            loginState.setValue(sessionResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class ConfigurationSubscriber implements Observer<Configuration> {

        @Override
        public void onError(Throwable e) {
            loginState.setValue(sessionResource.error(e.getMessage()));
        }

        @Override
        public void onNext(Configuration configuration) {
            // The configuration is published whatever it holds; its time clock module then picks
            // the path: present continues to geofence, projects and last action, absent ends
            // sign-in with success right away.
            configurationLiveData.setValue(configurationResource.success(configuration));

            if(configuration.timeClockModule != null) {
                loadGeoFence();
            } else {
                loginState.setValue(sessionResource.success(null));
            }
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * An empty Maybe reaches only onComplete, which does nothing, so the chain goes no further and
     * loginState gets no new value.
     */
    class GeoFenceSubscriber implements MaybeObserver<GeoFenceInfo> {
        @Override
        public void onError(Throwable e) {
            loginState.setValue(sessionResource.error(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(GeoFenceInfo geoFenceInfo) {
            geoFenceLiveData.setValue(geoFenceResource.success(geoFenceInfo));
            // Publishes the geofence info, then moves on to projects.
            loadProjects();
        }
    }

    class ProjectsSubscriber implements MaybeObserver<List<Project>> {

        @Override
        public void onError(Throwable e) {
            loginState.setValue(sessionResource.error(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(List<Project> projects) {
            // The project list itself is not kept; its arrival only moves the chain on to the last
            // time clock action.
            loadTimeClockLastAction();
        }
    }

    class TimeClockSubscriber implements Observer<TimeClockLastAction> {

        @Override
        public void onError(Throwable e) {
            loginState.setValue(sessionResource.error(e.getMessage()));
        }

        @Override
        public void onNext(TimeClockLastAction timeClockLastAction) {
            // Last step of the time clock path: sign-in succeeds with null data, and the action
            // value itself is not stored.
            loginState.setValue(sessionResource.success(null));
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }

    class UserInfoSubscriber implements Observer<UserInfo> {

        @Override
        public void onError(Throwable e) {
            loginState.setValue(sessionResource.error(e.getMessage()));
        }

        @Override
        public void onNext(UserInfo userInfo) {
            userInfoLiveData.setValue(userInfoResource.success(userInfo));
            // User info is published first, then configuration is loaded with the session keyID
            // and the companyCode from signIn.
            loadConfiguration();
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }

    class OAuthSubscriber implements Observer<OAuth> {

        @Override
        public void onError(Throwable e) {
            // A token failure goes to oauthLiveData only; loginState is not updated and no later
            // step runs.
            oauthLiveData.setValue(oauthResource.error(e.getMessage()));
        }

        @Override
        public void onNext(OAuth oAuth) {
            oauthLiveData.setValue(oauthResource.success(oAuth));

            // Uses the companyEndpoint stored by signIn together with the new access token.
            loadOpenDoors(companyEndpoint, oAuth.accessToken);
        }

        @Override
        public void onSubscribe(Disposable d) {
            oauthLiveData.setValue(oauthResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class OpenDoorsSubscriber implements Observer<OpenDoorList> {

        @Override
        public void onError(Throwable e) {
            // A door list failure does not stop sign-in: success and failure both go on to
            // loadUserInfo.
            openDoorsLiveData.setValue(openDoorsResource.error(e.getMessage()));

            loadUserInfo();
        }

        @Override
        public void onNext(OpenDoorList openDoorList) {
            openDoorsLiveData.setValue(openDoorsResource.success(openDoorList));

            loadUserInfo();
        }

        @Override
        public void onSubscribe(Disposable d) {
            openDoorsLiveData.setValue(openDoorsResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

}

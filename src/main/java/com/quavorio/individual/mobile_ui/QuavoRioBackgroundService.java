/*
 * Unbound background service that refreshes app state. Each start initializes the repository from
 * stored preferences and subscribes five handlers to its session, configuration, geofence, OAuth
 * and door-list streams. Configuration, tokens and door list are held in fields until the session
 * stream reports success; then they are written to preferences and the service stops itself. An
 * OAuth error, or a session error with the message "401", clears repository state and redirects to
 * sign-in, while a "401" on the door list starts a token refresh instead. All subscriptions share
 * one composite, which is cleared on each start and disposed on destroy.
 */
package com.quavorio.individual.mobile_ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.GeoFenceInfo;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;

import app.viewmodel.ConfigRepository;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;

public class QuavoRioBackgroundService extends Service {

    private final String tag = getClass().getSimpleName();

    ConfigRepository repository;

    PreferenceStore preferences;

    /**
     * saveConfiguration reads this field's modules, so a configuration success is expected before
     * the session succeeds.
     */
    private Configuration configuration;
    /**
     * Both tokens come from the same OAuth success and are persisted only as a pair.
     */
    private String accessToken;
    private String refreshToken;
    private OpenDoorList openDoorList;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private void handleConfiguration(Resource<Configuration> resource) {
        ResourceStatus status = resource.status;
        if(status == ResourceStatus.SUCCESS) {
            // Only a success replaces the held configuration; loading and error keep the previous
            // value.
            configuration = resource.data;
        }
    }

    private void handleGeoFenceInfo(Resource<GeoFenceInfo> resource) {
        ResourceStatus status = resource.status;
        if(status == ResourceStatus.SUCCESS) {
            // Written to preferences at once, unlike the other results, which wait for the
            // session's success.
            preferences.putBoolean("geofence_exclude", resource.data.isExcludeGeoFencing);
        }
    }

    private void handleOAuth(Resource<OAuth> resource) {
        ResourceStatus status = resource.status;
        if(status == ResourceStatus.SUCCESS) {
            accessToken = resource.data.accessToken;
            refreshToken = resource.data.refreshToken;
        }
        else if (status == ResourceStatus.ERROR) {
            // An OAuth failure drops repository state before sending the user to sign-in; loading
            // and other statuses are ignored.
            repository.clearState();
            NetworkUtils.redirectToSignIn(getApplicationContext());
        }
    }

    private void handleOpenDoorList(Resource<OpenDoorList> resource) {
        ResourceStatus status = resource.status;

        if (status == ResourceStatus.SUCCESS) {
            openDoorList = resource.data;
        }
        else {
            String message = resource.message;
            // Only the exact message "401" triggers a refresh, which sends the stored refresh
            // token with the refresh_token grant and an openid offline_access scope.
            if (message != null && message.equals("401")) {
                repository.refreshAuthToken(NetworkUtils.getBaseUrl(preferences.getServerUrl()),
                        preferences.getString("refresh_token"),
                        "refresh_token",
                        "openid offline_access", " ", " ", " ");
            }
            else {
                // A non-success status that is not an error, such as loading, leaves the stored
                // door list alone; an error without "401" removes it.
                if (resource.status == ResourceStatus.ERROR) {
                    preferences.remove("open_door_list");
                }
            }
        }
    }

    private void handleSessionState(Resource<Session> resource) {
        ResourceStatus status = resource.status;

        if (status == ResourceStatus.LOADING) {
            Log.i(tag, "handleSessionState : loading");
        }
        else if (status == ResourceStatus.SUCCESS) {
            Log.i(tag, "handleSessionState : success");

            // Configuration is saved before the session, and the service stops only after both
            // writes, so the values collected by the other handlers are persisted on each
            // successful run.
            saveConfiguration();
            saveSession();

            // stopSelf leads to onDestroy, which disposes every subscription.
            stopSelf();
        } else if (status == ResourceStatus.ERROR) {
            // State is cleared on any session error, but only a "401" also redirects to sign-in.
            repository.clearState();

            String message = resource.message;
            if (message != null && message.equals("401")) {
                NetworkUtils.redirectToSignIn(getApplicationContext());
            }
        }
    }

    private void saveConfiguration() {
        // All five keys are removed first, so a module missing from the new configuration leaves
        // no stale entry behind; for example, a null payrollModule ends with no payroll_config
        // key.
        preferences.remove("leave_config");
        preferences.remove("timeclock_config");
        preferences.remove("staff_config");
        preferences.remove("payroll_config");
        preferences.remove("general_config");
        if (configuration.leaveModule != null) {
            preferences.putString("leave_config", new Gson().toJson(configuration.leaveModule));
        }
        if (configuration.timeClockModule != null) {
            preferences.putString("timeclock_config", new Gson().toJson(configuration.timeClockModule));
        }
        if (configuration.staffModule != null) {
            preferences.putString("staff_config", new Gson().toJson(configuration.staffModule));
        }
        if (configuration.payrollModule != null) {
            preferences.putString("payroll_config", new Gson().toJson(configuration.payrollModule));
        }
        if (configuration.generalModule != null) {
            preferences.putString("general_config", new Gson().toJson(configuration.generalModule));
        }
    }

    private void saveSession() {
        // If either token is null, both stored tokens stay untouched.
        if (accessToken != null && refreshToken != null) {
            preferences.remove("oauth_token");
            preferences.remove("refresh_token");
            preferences.putString("oauth_token", accessToken);
            preferences.putString("refresh_token", refreshToken);
        }

        // With no door list received this run, the stored list is kept as it is.
        if (openDoorList != null) {
            preferences.remove("open_door_list");
            preferences.putString("open_door_list", new Gson().toJson(openDoorList));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the repository and preferences are set before
        // any lifecycle code uses them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy . . .");
        // Disposing ends every handler, so no callback touches preferences after the service is
        // gone.
        subscriptions.dispose();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(tag, "onStartCommand . . .");
        // A start while a run is still going replaces its handlers instead of adding a second set.
        subscriptions.clear();
        // Language, URLs and tokens are read from preferences, so the repository starts from the
        // values the previous run saved.
        repository.initialize(false, preferences.getString("pref_language"),
                NetworkUtils.getBaseUrl(preferences.getServerUrl()),
                NetworkUtils.getServiceUrl(preferences.getServerUrl()),
                preferences.getString("oauth_token"),
                preferences.getString("refresh_token"));
        // The session stream is subscribed first, but its success handler depends on fields filled
        // by the later subscriptions.
        subscriptions.add(repository.observeSession().subscribe(this::handleSessionState));
        subscriptions.add(repository.observeConfiguration().subscribe(this::handleConfiguration));
        subscriptions.add(repository.observeGeoFenceInfo().subscribe(this::handleGeoFenceInfo));
        subscriptions.add(repository.observeOAuth().subscribe(this::handleOAuth));
        subscriptions.add(repository.observeOpenDoorList().subscribe(this::handleOpenDoorList));
        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // until it is started again.
        return START_NOT_STICKY;
    }
}

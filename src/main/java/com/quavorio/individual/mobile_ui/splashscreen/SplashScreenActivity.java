/*
 * Decides where the app goes after the splash screen. It first stores English as the default
 * language if none is set, then waits 2000 ms. If the "isFirstTimeUse" flag is false it opens the
 * landing page. Otherwise it observes the session resource from SessionInfoViewModel and routes
 * from its status: the passcode screen, the home screen with an hourly sync alarm, or sign-in.
 * Dagger injection in onCreate must run before the preferences and view model factory are used.
 */
package com.quavorio.individual.mobile_ui.splashscreen;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.QuavoRioBackgroundService;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.landingpage.LandingPageActivity;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;

import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import app.viewmodel.SessionInfoViewModel;

import java.util.Date;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseActivity {

    public interface SplashScreenListener {
        void onProceed();
        void onCancel();
    }

    /**
     * Filled by AndroidInjection.inject in onCreate; SplashScreenInjector can also set it directly
     * because it is package-visible.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    PreferenceStore preferences;

    private SessionInfoViewModel sessionViewModel;

    /**
     * scheduleSyncAlarm sets a repeating alarm that starts the background service
     * right away and then every hour.
     */
    private void scheduleSyncAlarm() {
        Intent alarmIntent = new Intent(this, QuavoRioBackgroundService.class);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, alarmIntent, 0);

        AlarmManager manager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

        // The first trigger is the current wall-clock time, so the service starts at once; 3600000
        // ms is 60 × 60 × 1000, one hour between repeats.
        long alarmTime = new Date().getTime();
        // getSystemService can return null, and then no alarm is scheduled.
        if (manager != null) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime,
                    3600000L, pendingIntent);
        }
    }

    /**
     * Only SUCCESS and ERROR leave the splash screen. Both call finish so Back cannot return here,
     * while LOADING only logs and waits for the next emission.
     */
    private void handleSessionState(Resource<Session> state) {
        Log.e(SignInActivity.class.getCanonicalName(), state.status.toString());
        Intent intent = null;
        if (state.status == ResourceStatus.SUCCESS) {
            // A non-empty stored passcode sends the user to the passcode screen first, and in that
            // case the sync alarm is not scheduled here.
            if (!preferences.getString("passcode").isEmpty()) {
                intent = new Intent(SplashScreenActivity.this, PassCodeActivity.class)
                        .putExtra("passcode_key", "passcode_auth");
            } else {
                scheduleSyncAlarm();
                intent = HomeActivity.newIntent(SplashScreenActivity.this);
            }
            startActivity(intent);
            finish();
        } else if (state.status == ResourceStatus.ERROR) {
            intent = new Intent(SplashScreenActivity.this, SignInActivity.class);
            startActivity(intent);
            finish();
            Log.i(getClass().getSimpleName(), "handleSessionState : "+state.message);
        } else if (state.status == ResourceStatus.LOADING) {
            Log.i("Session", "Loading");
        }
    }

    private void openLandingPage() {
        Intent intent;
        intent = new Intent(SplashScreenActivity.this, LandingPageActivity.class);
        startActivity(intent);
        finish();
    }

    private void observeSession() {
        // Bound to this activity's lifecycle, so handleSessionState runs for every emission while
        // the activity is started, including LOADING.
        sessionViewModel.getSessionLiveData().observe(this, sessionResource -> {
            handleSessionState(sessionResource);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        dagger.android.AndroidInjection.inject(this);

        if(preferences.getString("pref_language").isEmpty()) {
            preferences.putString("pref_language", getString(R.string.english_language));
        }
        // When the flag is false, the landing page opens after 2000 ms and no session view model
        // is created.
        if(!preferences.getBoolean("isFirstTimeUse")) {
            new Handler().postDelayed(() -> {
                openLandingPage();
            }, 2000);
        } else {
            // The view model is created at once, but observation starts only after 2000 ms, so
            // routing from the session can never happen earlier.
            sessionViewModel = ViewModelProviders.of(this, viewModelFactory)
                    .get(SessionInfoViewModel.class);

            new Handler().postDelayed(() -> {
                observeSession();
            }, 2000);
        }
    }

}

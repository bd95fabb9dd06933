/*
 * Presents a four-digit PIN screen that sets, changes, deletes or checks a stored passcode,
 * depending on a mode taken from the launching intent. onCreate maps the "passcode_key" extra to
 * passCodeMode, loads the animations, then initViews attaches one TextWatcher to a hidden
 * EditText. That watcher acts only when the text reaches four characters, while four dot images
 * mirror how many characters have been typed. The passcode is read from and written to pinStorage
 * under the "passcode" key, so pinStorage must be non-null before the first four-digit entry.
 * Failed authentication retries after a second, and the third failure starts a countdown lockout.
 */
package com.quavorio.individual.mobile_ui.passcode;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.QuavoRioBackgroundService;
import com.quavorio.individual.mobile_ui.component.ReverseInterpolator;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * @description: This class use to change passcode, set passcode and match passcode
 * Following are operation
 * * 1. setup | delete | change | auth
 * * 2. clear pin input
 * * 3. clear input value
 * * 4. input interaction state
 * * 5. input pin and confirm pin value
 * * 6. passcode storage
* */


public class PassCodeActivity extends BaseActivity {

    /**
     * Static, so the value is shared by every instance and kept between launches; an intent
     * without a recognised "passcode_key" reuses the previous mode, and 0 attaches no watcher. 1
     * is setup, 2 change, 3 delete and 4 authenticate.
     */
    private static int passCodeMode;
    /**
     * Number of the current authentication attempt, starting at 1. Trace: attempt 1 fails, 1 < 3,
     * so a retry raises it to 2; attempt 2 fails, 2 < 3, so it becomes 3; attempt 3 fails, 3 is
     * not < 3, so the lockout countdown starts.
     */
    private int attemptCount = 1;
    /**
     * Starts at 11 because each tick decrements before displaying. The first tick shows 10 at
     * once, the tenth shows 1 nine seconds later, and the next tick, at 1, resets to 11.
     */
    private int timerSeconds = 11;
    /**
     * Setup mode keeps the first entry here and compares the confirmation entry in secondPasscode
     * against it.
     */
    String firstPasscode = "";
    String secondPasscode = "";
    /**
     * Setup phase: 1 while the new passcode is entered, 2 while it is confirmed.
     */
    private int setupStep = 1;

    EditText passCodeInput;

    LinearLayout pinView;

    private Toolbar toolbar;
    TextView toolbarTitle;
    TextView messageText;
    TextView timerText;
    TextView infoText;

    private AppBarLayout appBarLayout;
    private Handler handler;
    private Handler timerHandler;
    PreferenceStore pinStorage;


    ImageView key1Image;
    ImageView key2Image;
    ImageView key3Image;
    ImageView key4Image;

    /**
     * Holds the dot images in digit order; updatePinDots indexes positions 0 to 3, so it must hold
     * exactly four entries.
     */
    ArrayList<ImageView> pinImages;

    /**
     * The same Animation instances are reused for every message, so a listener set on one stays
     * until removed.
     */
    Animation slideInAnimation;
    Animation slideOutAnimation;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    // called onCreate
    private void initViews() {
        pinView = findViewById(R.id.pinView);
        appBarLayout = findViewById(R.id.app_bar);
        key1Image = findViewById(R.id.key1_imgV);
        key2Image = findViewById(R.id.key2_imgV);
        key3Image = findViewById(R.id.key3_imgV);
        key4Image = findViewById(R.id.key4_imgV);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.txt_toolbar_title);
        messageText = findViewById(R.id.passcode_message);
        timerText = findViewById(R.id.passcode_timer_text);

        infoText = findViewById(R.id.label_info);
        pinImages = new ArrayList<>();
        pinImages.add(key1Image);
        pinImages.add(key2Image);
        pinImages.add(key3Image);
        pinImages.add(key4Image);
        passCodeInput = findViewById(R.id.etHiddenPassCode);
        ActivityUtils.setConstraintFooterLayout(appBarLayout, this);

        // Views and pinImages must already be resolved here, because the setup watcher clears the
        // input and shows a message as soon as it is attached.
        switch (passCodeMode) {
            case 1:
                attachSetupWatcher(passCodeInput);
                break;

            case 2:
                attachChangeWatcher(passCodeInput);
                break;

            case 3:
                attachDeleteWatcher(passCodeInput);
                break;

            case 4:
                attachAuthWatcher(passCodeInput);
                break;
        }
        requestPinFocus();
        ActivityUtils.setupToolbar(this, toolbar);
        toolbarTitle.setText(getString(R.string.passcode));
    }


    /**
     * Must run before initViews, since setup mode calls showMessage, which starts these
     * animations, while initViews is still running.
     */
    private void loadAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.slide_out_right);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_out);
        slideOutAnimation.setDuration(200);
        slideInAnimation.setDuration(200);
        slideInAnimation.setInterpolator(new ReverseInterpolator());
        slideOutAnimation.setInterpolator(new ReverseInterpolator());
    }


    private void attachSetupWatcher(final EditText pinCodeInput) {
        // Reset to 1 so that entering from change mode always starts with a fresh first entry.
        setupStep = 1;
        clearPinInput();
        if (setupStep == 1) {
            showMessage(getString(R.string.Set_New_Passcode));
        }
        pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePinDots(s);
                if (s.length() == 4) {
                    if (setupStep == 1) {
                        setupStep = 2;
                        firstPasscode = s.toString();
                        // Clearing the text fires this watcher again with empty text, which only
                        // blanks the dots because the length is not 4.
                        clearPinInput();
                        showMessage(getString(R.string.Confirm_Passcode));
                    } else if (setupStep == 2) {
                        secondPasscode = s.toString();
                        // Example: first "1234", then "1243" fails; setupStep stays 2, so the next
                        // four digits are compared against "1234" again.
                        if (firstPasscode.equals(secondPasscode)) {
                            showMessage(getString(R.string.passcode_setup));
                            // Removing the watcher stops later edits from re-entering this branch
                            // while the screen waits to close.
                            pinCodeInput.removeTextChangedListener(this);
                            hideInput();
                            pinStorage.putString2("passcode", firstPasscode);
                            // The one-second delay leaves the confirmation message visible before
                            // the screen closes.
                            handler.postDelayed(this::finishAfterDelay, 1000);
                        } else {
                            showMessage(getString(R.string.passcode_is_not_match));
                            pinCodeInput.getText().clear();
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            private void finishAfterDelay() {
                finishWithHome();
            }
        });
    }

    private void attachChangeWatcher(final EditText pinCodeInput) {
        pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePinDots(s);
                if (s.length() == 4) {
                    if (isPasscodeCorrect(s.toString())) {
                        // attachSetupWatcher clears the field before adding its own watcher, so
                        // the clear reaches only this watcher, with empty text, and does nothing.
                        attachSetupWatcher(pinCodeInput);
                        pinCodeInput.removeTextChangedListener(this);
                    } else {
                        // A single wrong current passcode ends the screen after one second; change
                        // mode offers no retry.
                        showMessage(getString(R.string.passcode_invalid));
                        hideInput();
                        disableInput();
                        handler.postDelayed(this::finishAfterDelay, 1000);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            private void finishAfterDelay() {
                finishWithHome();
            }
        });
    }

    private void attachDeleteWatcher(final EditText pinCodeInput) {
        pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePinDots(s);
                if (s.length() == 4) {
                    if (isPasscodeCorrect(s.toString())) {
                        pinStorage.remove2("passcode");
                        pinCodeInput.removeTextChangedListener(this);
                        showMessage(getResources().getString(R.string.passcode_delete));
                    } else {
                        showMessage(getString(R.string.passcode_invalid));
                    }
                    // Both outcomes hide the input and close the screen after one second, so a
                    // wrong passcode cannot be retried here.
                    hideInput();
                    disableInput();
                    handler.postDelayed(this::finishAfterDelay, 1000);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            private void finishAfterDelay() {
                finishWithHome();
            }
        });
    }

    private void attachAuthWatcher(final EditText pinCodeInput) {
        pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePinDots(s);
                if (s.length() == 4) {
                    if (isPasscodeCorrect(s.toString())) {
                        pinCodeInput.removeTextChangedListener(this);
                        infoText.setText(getString(R.string.passcode_success_msg));
                        // splashListener is set when it is declared and never reassigned, so
                        // onProceed always runs: it schedules the background service, starts
                        // HomeActivity and finishes.
                        if (splashListener != null)
                            splashListener.onProceed();
                        disableInput();
                        Boolean setup;
                        setup = getIntent().getBooleanExtra("load", false);
                        // When the "load" extra is true, a PayslipHistoryActivity is started as
                        // well, and the "load" flag is passed on to it.
                        if (setup) {
                            Intent intent = new Intent(PassCodeActivity.this, PayslipHistoryActivity.class);
                            intent.putExtra("load", true);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        showMessage(getString(R.string.passcode_invalid));
                        // The retry is posted with a delay, so this watcher is removed first;
                        // retryAuth later attaches a fresh one.
                        scheduleRetry(pinCodeInput);
                        pinCodeInput.removeTextChangedListener(this);
                        hideInput();
                        disableInput();
                        if (splashListener != null)
                            splashListener.onCancel();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets the text at once, starts the fade and slide animations, then arms a one-shot listener
     * on slideInAnimation that clears the dots when it ends.
     */
    private void showMessage(String message) {
        infoText.setText(message);
        infoText.startAnimation(fadeOutAnimation);
        pinView.startAnimation(slideOutAnimation);
        listenForAnimationEnd();
    }

    private void showInput() {
        passCodeInput.setVisibility(View.VISIBLE);
        pinView.setVisibility(View.VISIBLE);
        passCodeInput.setEnabled(true);
    }

    private void hideInput() {
        // INVISIBLE keeps the layout space, so the message stays in place; clearAnimation stops
        // any slide still running on pinView.
        passCodeInput.setVisibility(View.INVISIBLE);
        pinView.setVisibility(View.INVISIBLE);
        passCodeInput.setEnabled(false);
        pinView.clearAnimation();
    }

    private void disableInput() {
        passCodeInput.setEnabled(false);
    }

    /**
     * Runs after a failed attempt whose watcher has already removed itself. The field is cleared
     * before the new watcher is attached, so the clear triggers no check.
     */
    private void retryAuth(EditText pinCodeInput) {
        clearPinInput();
        showMessage(getString(R.string.enter_passcode));
        showInput();
        attemptCount++;
        attachAuthWatcher(pinCodeInput);
    }

    // Counts down the lockout after too many failed attempts, then allows a new attempt
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick re-posts itself on timerHandler one second later until the count reaches
            // 1.
            if (timerSeconds > 1) {

                timerSeconds--;
                timerText.setText(getString(R.string.timer, timerSeconds));
                timerHandler.postDelayed(this, 1000);
                Log.i("Count","1");
            } else {
                // The reset restores both counters, so after the lockout the user again gets two
                // quick retries before the next countdown.
                timerSeconds = 11;
                attemptCount = 1;
                messageText.setVisibility(View.GONE);
                timerText.setVisibility(View.GONE);
                scheduleRetry(passCodeInput);
            }
        }
    };

    private void scheduleRetry(EditText pinCodeInput) {
        // Forces authenticate mode in the static field, which also affects later instances of this
        // activity.
        passCodeMode = 4;
        // Attempts 1 and 2 retry after one second; from attempt 3 the countdown shows at once,
        // through a delay of 0.
        if (attemptCount < 3) {
            Handler handler = new Handler();
            handler.postDelayed(() -> retryAuth(pinCodeInput), 1000);

        } else {
            timerText.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(countdownRunnable, 0);
        }
    }

    /**
     * Clearing the text fires any attached watcher's onTextChanged with an empty sequence, which
     * only blanks the dots.
     */
    private void clearPinInput() {
        passCodeInput.getText().clear();
        for (ImageView pinImage : pinImages) {
            pinImage.setImageDrawable(null);
        }
    }

    /**
     * Example: s of length 2 fills positions 0 and 1 and blanks positions 2 and 3.
     */
    private void updatePinDots(CharSequence s) {
        for (int i = 0; i < 4; i++) {
            if (i < s.length()) {
                pinImages.get(i).setImageDrawable(getResources().getDrawable(R.drawable.fillpin_circle));
            } else {
                pinImages.get(i).setImageDrawable(null);
            }
        }
    }

    private void listenForAnimationEnd() {
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                infoText.startAnimation(fadeInAnimation);
                clearPinInput();
                pinView.startAnimation(slideOutAnimation);
                // The listener removes itself after one firing, so each showMessage call arms it
                // exactly once.
                slideInAnimation.setAnimationListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Compares the entered text with the stored value by exact string equality.
     */
    private boolean isPasscodeCorrect(String passcode) {
        String pinVal = pinStorage.getString("passcode");
        return pinVal.equals(passcode);
    }

    public void requestPinFocus() {
        passCodeInput.requestFocus();
        // The keyboard request waits 200 ms so that it comes after the focus change has been
        // processed.
        passCodeInput.postDelayed(() -> showKeyboard(), 200);
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(passCodeInput, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen with a fade; super still receives the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ActivityUtils.applyFadeOutTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onCancel does nothing, so a failed attempt leaves navigation to the retry logic.
     */
    private SplashScreenActivity.SplashScreenListener splashListener = new SplashScreenActivity.SplashScreenListener() {

        @Override
        public void onProceed() {
            scheduleBackgroundService();
            startActivity(HomeActivity.newIntent(PassCodeActivity.this));
            finish();
        }

        @Override
        public void onCancel() {
        }
    };

    private void finishWithHome() {
        boolean setup;
        setup = getIntent().getBooleanExtra("load", false);
        // Only launches that carry a true "load" extra get HomeActivity; otherwise the screen just
        // closes and returns to the previous one.
        if (setup) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    private void scheduleBackgroundService() {
        Intent serviceIntent = new Intent(this, QuavoRioBackgroundService.class);
        // Request code 0 with the same service intent gives a matching PendingIntent on each call,
        // so AlarmManager replaces the previous alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, serviceIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // repeats every hour
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, new Date().getTime(), 3600000L, pendingIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        // Injection and the handlers must be ready before initViews, because attached watchers use
        // pinStorage and handler once four digits arrive.
        dagger.android.AndroidInjection.inject(this);
        handler = new Handler();
        timerHandler = new Handler();
        // retrieve passcode state
        if (getIntent().getExtras() != null) {
            String passcodeActivityState = getIntent().getExtras().getString("passcode_key");
            // A missing or unrecognised value leaves the static passCodeMode unchanged.
            if (passcodeActivityState != null)
                switch (passcodeActivityState) {
                    case "passcode_setup":
                        passCodeMode = 1;
                        break;

                    case "passcode_delete":
                        passCodeMode = 3;
                        break;

                    case "passcode_change":
                        passCodeMode = 2;
                        break;

                    case "passcode_auth":
                        passCodeMode = 4;
                        break;
                }
        }
        // Animations load before initViews, because setup mode starts them while it is being
        // attached.
        loadAnimations();
        initViews();
    }
}

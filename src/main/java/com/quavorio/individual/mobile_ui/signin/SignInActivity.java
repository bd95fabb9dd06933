/*
 * Runs the sign-in screen: it collects company, user and password, checks permissions and network,
 * asks LoginViewModel to sign in, and on success stores the returned settings and tokens before
 * opening HomeActivity. onCreate must inject dependencies before bindViews, because that method
 * builds the view model from viewModelFactory and reads preferences. Observers registered in
 * bindViews fill the configuration, accessToken, refreshToken and openDoorList fields as results
 * arrive. The login-state observer reads those fields back when the state turns to SUCCESS. A long
 * press on the logo edits the server URL and a tap on the earth image changes the language, and
 * both write to preferences.
 */
package com.quavorio.individual.mobile_ui.signin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.UserInfo;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.StringUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.wang.avi.AVLoadingIndicatorView;

import app.viewmodel.LoginViewModel;
import app.viewmodel.resource.Resource;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.List;

public class SignInActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = SignInActivity.class.getSimpleName();
    /**
     * Package-private and never assigned inside this class, so SignInActivityFieldSetter in the
     * same package can set them; both must hold values before onCreate reaches bindViews.
     */
    ViewModelFactory viewModelFactory;
    PreferenceStore preferences;

    private ImageView backgroundImage, appLogo, earthImage;
    private EditText companyIdInput, userIdInput, passwordInput;
    private Button loginButton;
    private TextView forgotPasswordText;
    private TextView versionText, credentialErrorText;
    private AVLoadingIndicatorView progressBar;

    private LoginViewModel viewModel;

    private int appVersionCode;
    private String appVersion, deviceManufacturer, deviceModel, androidVersion;
    /**
     * deviceToken stays null until the instance-id callback succeeds. The two OAuth tokens stay
     * null until an OAuth result with SUCCESS arrives, and they are written to preferences only
     * when login succeeds.
     */
    private String deviceToken, accessToken, refreshToken;

    private OpenDoorList openDoorList;
    private Configuration configuration;

    /**
     * Values 0, 1 and 2 stand for the English, traditional Chinese and Myanmar strings, both in
     * loadLanguagePreference and in the dialog's OK handler; the value is also the row the
     * language dialog preselects.
     */
    int selectedLanguageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ui_new);
        // Injection has to run before bindViews and loadLanguagePreference, because both use the
        // injected preferences and factory.
        AndroidInjection.inject(this);
        bindViews();
        loadLanguagePreference();
        // Runs on every creation, including the self-restart that follows a server URL change.
        preferences.remove("accumulated_hour");
    }

    /**
     * Maps the stored language string back to its index. A value matching none of the three leaves
     * the index unchanged, which is 0 on a fresh activity.
     */
    private void loadLanguagePreference() {
        String currentLanguage = preferences.getString("pref_language");
        if (currentLanguage.equals(getString(R.string.english_language))) {
            selectedLanguageIndex = 0;
        } else if (currentLanguage.equals(getString(R.string.traditional_chinese_language))) {
            selectedLanguageIndex= 1;
        } else if(currentLanguage.equals(getString(R.string.myanmar_language))) {
            selectedLanguageIndex = 2;
        }
    }

    private void bindViews() {
        // Scoped to this activity, so the observers below and attemptLogin share one
        // LoginViewModel.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);

        companyIdInput     = findViewById(R.id.edt_company_id);
        earthImage         = findViewById(R.id.img_earth);
        appLogo            = findViewById(R.id.img_app_logo_large);
        userIdInput        = findViewById(R.id.edt_user_id);
        passwordInput      = findViewById(R.id.edt_password_id);
        loginButton        = findViewById(R.id.btn_login);
        Button registerButton = findViewById(R.id.btn_register);
        forgotPasswordText = findViewById(R.id.txt_forgot_password);
        versionText        = findViewById(R.id.txt_version);
        credentialErrorText = findViewById(R.id.txt_credential_invalid);
        progressBar        = findViewById(R.id.progressBar);

        backgroundImage    = findViewById(R.id.img_view_bg);
        Glide.with(this)
            .load(R.drawable.login_background)
            .into(backgroundImage);

        loginButton.setOnClickListener(loginClickListener);
        forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
        appLogo.setOnLongClickListener(logoLongClickListener);

        // Each observer is tied to this activity's lifecycle, so a result that arrives while the
        // screen is stopped is delivered, latest value only, once it is started again.
        viewModel.getConfiguration().observe(this, this::handleConfigurationResult);
        viewModel.getLoginState().observe(this, this::logSessionState);
        viewModel.getSession().observe(this, this::handleSessionResult);
        viewModel.getUserInfo().observe(this, this::handleUserInfoResult);
        viewModel.getOAuth().observe(this, this::handleOAuthResult);
        viewModel.getOpenDoors().observe(this, this::handleOpenDoorListResult);

        // Starts the asynchronous token request; a sign-in attempted before it completes passes a
        // null deviceToken.
        fetchDeviceToken();
        loadAppInfo();

        companyIdInput.addTextChangedListener(this);
        userIdInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);

        earthImage.setOnClickListener(languageClickListener);
        // The button starts disabled; onTextChanged enables it only once all three fields hold
        // text.
        disableLoginButton();

        // Shows the same version name and code that loadAppInfo stores for the sign-in request.
        versionText.setText(getString(R.string.version, "1.2.2", 49));
    }

    /**
     * Login runs only from the all-granted branch, so attemptLogin is never reached while either
     * permission is missing. The rationale callback continues the request without showing an
     * explanation. Denial ends with a toast whose text depends on whether any permission was
     * denied permanently. onSameThread makes Dexter deliver these callbacks on the thread that
     * called check.
     */
    private void requestPermissionsAndLogin() {
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                             Manifest.permission.READ_PHONE_STATE)
            .withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if(report.areAllPermissionsGranted()) {
                        attemptLogin();
                    } else {
                        if(report.isAnyPermissionPermanentlyDenied()) {
                            AppUtils.showToast(SignInActivity.this, getString(R.string.msg_need_permanent_disabled_permission));
                        } else {
                            AppUtils.showToast(SignInActivity.this, getString(R.string.msg_need_permission));
                        }
                    }
                }
            })
            .onSameThread()
            .check();
    }

    /**
     * These values are sent with every sign-in request; the version pair matches the text shown in
     * bindViews.
     */
    private void loadAppInfo() {
        appVersionCode = 49;
        appVersion = "1.2.2";
        deviceManufacturer = Build.MANUFACTURER;
        deviceModel = Build.MODEL;
        androidVersion = Build.VERSION.RELEASE;
    }

    /**
     * The result goes to DeviceTokenListener, which fills deviceToken and saves it.
     */
    private void fetchDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener(new DeviceTokenListener());
    }

    /**
     * Reuses the remark_dialog layout with its own hint and title, and prefills it with the
     * current server URL. Submit goes through saveServerUrl; cancel only hides the keyboard and
     * dismisses.
     */
    public void showServerUrlDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog dialog = dialogBuilder.create();
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.remark_dialog, null);

        TextView textView = dialogView.findViewById(R.id.textView18);
        EditText  etCC = dialogView.findViewById(R.id.etCC);
        Button    btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button    btnSubmit = dialogView.findViewById(R.id.btnSubmit);

        etCC.setHint(getResources().getString(R.string.please_type_server_url));
        etCC.setText(preferences.getServerUrl());
        textView.setText(getResources().getString(R.string.change_server_url));

        btnSubmit.setOnClickListener(v -> saveServerUrl(etCC, dialog, v));
        btnCancel.setOnClickListener(v -> closeServerUrlDialog(dialogView, dialog, v));
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Both checks must pass: URLUtil checks for a known scheme prefix, and Patterns.WEB_URL must
     * match the whole string, not just part of it.
     */
    private boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Saves the trimmed text under server_url, then finishes and restarts this activity with its
     * own intent, so onCreate binds everything again under the new address. Invalid input keeps
     * the dialog open and shows a toast.
     */
    private void saveServerUrl(EditText etCC, AlertDialog dialog, View v) {
        if(isValidUrl(etCC.getText().toString().trim())) {
            preferences.putString("server_url",
                etCC.getText().toString().trim());
            dialog.dismiss();
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            AppUtils.showToast(this, getString(R.string.url_is_invalid));
        }
    }

    /**
     * The view's window token is taken from the dialog's view, since the keyboard belongs to the
     * dialog window.
     */
    private void closeServerUrlDialog(View dialogView, AlertDialog dialog, View v) {
        hideKeyboard(dialogView);
        dialog.dismiss();
    }

    private final View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLanguageDialog();
        }
    };

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this
            .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The stored language is captured before the dialog opens. Tapping a row only moves
     * selectedLanguageIndex. OK writes the matching language string and sends the Language.changed
     * broadcast only when that string differs from the captured one. For example, with English
     * stored, picking row 1 and pressing OK stores the traditional Chinese string and broadcasts;
     * pressing OK on row 0 stores English again and sends nothing.
     */
    public void showLanguageDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String prefLanguage = preferences.getString("pref_language");
        final String[] languages = getResources().getStringArray(R.array.choice_languages);

        builder.setTitle(getString(R.string.select_language))
            .setSingleChoiceItems(languages, selectedLanguageIndex, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    selectedLanguageIndex = whichButton;
                }
            })
            .setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    switch(selectedLanguageIndex) {
                        case 0:
                            preferences.putString("pref_language",
                                getString(R.string.english_language));
                            break;
                        case 1 :
                            preferences.putString("pref_language",
                                getString(R.string.traditional_chinese_language));
                            break;
                        case 2 :
                            preferences.putString("pref_language",
                                getString(R.string.myanmar_language));
                            break;
                    }
                    if (!prefLanguage.equals(preferences.getString("pref_language"))) {
                        Intent intent = new Intent("Language.changed");
                        sendBroadcast(intent);
                    }
                    dialog.dismiss();
                }
            })
            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        builder.create();
        // With cancelable false, back and outside taps do nothing; only OK or Cancel close the
        // dialog.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Returning false reports the long press as not consumed.
     */
    private boolean onLogoLongClick(View v) {
        showServerUrlDialog();
        return false;
    }

    /**
     * Clears any earlier error and the keyboard, then hands off to the permission request; the
     * sign-in itself happens only in that request's granted callback.
     */
    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(loginButton.getText().toString().equals("")) { return; } // We check the button is empty or not.
            credentialErrorText.setVisibility(View.GONE);
            ViewUtils.hideKeyboard(SignInActivity.this);
            requestPermissionsAndLogin();
        }
    };

    private final View.OnClickListener forgotPasswordClickListener = v -> openForgotPasswordPage(v);

    private void openForgotPasswordPage(View v) {
        Intent forgotPasswordIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/lostpwd.aspx"));
        startActivity(forgotPasswordIntent);
    }

    private final View.OnLongClickListener logoLongClickListener = v -> onLogoLongClick(v);

    /**
     * The same button-text guard as the click listener runs again here. If any field is blank, the
     * invalid-credential message is shown and nothing is sent. If the fields are filled but there
     * is no network, a toast appears instead. Otherwise the request carries the device details
     * from loadAppInfo, the device token, the stored language, and base and service URLs both
     * derived from the stored server URL.
     */
    private void attemptLogin() {
        if(loginButton.getText().toString().equals("")) { return; } // We check the button is empty or not.
        credentialErrorText.setVisibility(View.GONE);
        String companyId, userId, password;
        companyId = companyIdInput.getText().toString();
        userId = userIdInput.getText().toString();
        password  = passwordInput.getText().toString();
        if(StringUtils.isAnyBlank(companyId, userId, password)) {
            credentialErrorText.setText(getString(R.string.invalid_credential));
            credentialErrorText.setVisibility(View.VISIBLE);
        } else {
            if(NetworkUtils.isNetworkConnected(SignInActivity.this)) {
                viewModel.signIn(
                    companyId,
                    userId,
                    password,
                    deviceToken,
                    appVersion,
                    deviceManufacturer,
                    deviceModel,
                    androidVersion,
                    appVersionCode,
                    preferences.getString("pref_language"),
                    NetworkUtils.getBaseUrl(preferences.getServerUrl()),
                    NetworkUtils.getServiceUrl(preferences.getServerUrl())
                );
            } else {
                AppUtils.showToast(SignInActivity.this, getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Keeps only successful results. saveModuleConfigs reads this field when the login state turns
     * to SUCCESS, so the configuration is expected to have arrived by then.
     */
    private void handleConfigurationResult(Resource<Configuration> result) {
        switch(result.status) {
            case SUCCESS:
                configuration = result.data;
                Log.e("Configuration", ">>>>"+ configuration);
                break;
            case ERROR: default: break;
        }
    }
    /**
     * The tokens are held in fields and persisted later by saveSessionData; a failed result leaves
     * earlier values in place.
     */
    private void handleOAuthResult(Resource<OAuth> result) {
        switch(result.status) {
            case SUCCESS:
                accessToken = result.data.accessToken;
                refreshToken = result.data.refreshToken;
                break;
            case ERROR: default: break;
        }
    }

    /**
     * An error clears the stored list at once, while a success is only cached until login
     * succeeds.
     */
    private void handleOpenDoorListResult(Resource<OpenDoorList> result) {
        switch(result.status) {
            case SUCCESS:
                openDoorList = result.data;
                break;
            case ERROR:
                preferences.remove("open_door_list");
                break;
            default:
                break;
        }
    }

    /**
     * LOADING swaps the button for the spinner. ERROR waits 500 ms before showing the message, and
     * showLoginError waits another 500 ms before hiding the spinner. So an error at time 0 shows
     * its text at 500 ms and brings the button back at 1000 ms. SUCCESS writes the cached
     * configuration, tokens and door list before starting HomeActivity, and finishes this screen
     * so back does not return to it.
     */
    private void logSessionState(Resource<Session> sessionResource) {
        Log.e(SignInActivity.class.getCanonicalName(), sessionResource.status.toString());
        switch(sessionResource.status) {
            case ERROR:   new Handler().postDelayed(()-> showLoginError(sessionResource), 500); break;
            case SUCCESS:
                credentialErrorText.setVisibility(View.GONE);
                hideProgressDelayed();
                preferences.remove("config_refresh");
                saveModuleConfigs();
                saveSessionData();
                startActivity(HomeActivity.newIntent(this));
                finish();
                break;
            case LOADING: showProgress(); break;
        }
    }

    /**
     * Logs each session status under this class's canonical name.
     */
    private void handleSessionResult(Resource<Session> sessionResource) {
        Log.e(SignInActivity.class.getCanonicalName(), sessionResource.status.toString());
        switch(sessionResource.status) {
            case SUCCESS:
                if(sessionResource.data != null) {
                    String userGUID = sessionResource.data.userGUID;
                }
                break;
            default: break;
        }
    }

    /**
     * On success with a non-null image URL, Glide downloads the picture as a file and ImageFiles
     * saves it as profile.jpg; a null URL skips the download.
     */
    private void handleUserInfoResult(Resource<UserInfo> result) {
        switch(result.status) {
            case SUCCESS:
                UserInfo user = result.data;
                if(user.getImage_url() != null) {
                    Glide.with(this).asFile().load(user.getImage_url()).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            ImageFiles.saveClockInOutImage(resource, "profile.jpg");
                        }
                    });
                }
                break;
            default: break;
        }
    }

    /**
     * Shows the message carried by the failed resource, then schedules the spinner to be swapped
     * back for the button.
     */
    private void showLoginError(Resource<?> loginResource) {
        credentialErrorText.setVisibility(View.VISIBLE);
        credentialErrorText.setText(loginResource.message);
        hideProgressDelayed();
    }
    /**
     * Each call posts to a new Handler bound to the calling thread's looper.
     */
    private void hideProgressDelayed() { new Handler().postDelayed(()-> hideProgress(), 500); }
    /**
     * hideProgress and showProgress keep exactly one of the spinner and the button visible.
     */
    protected void hideProgress() { progressBar.setVisibility(View.GONE); loginButton.setVisibility(View.VISIBLE); }
    protected void showProgress() {progressBar.setVisibility(View.VISIBLE); loginButton.setVisibility(View.GONE);}

    /**
     * Uses isEmpty rather than trimming, so a field holding only spaces counts as filled for
     * enabling the button.
     */
    private boolean isFormFilled() {
        return isNotEmpty(companyIdInput.getText().toString())
            && isNotEmpty(userIdInput.getText().toString())
            && isNotEmpty(passwordInput.getText().toString());
    }
    private boolean isNotEmpty(String value) { return !value.isEmpty(); }

    /**
     * The enabled state and the background drawable change together, so the look matches whether
     * clicks are accepted.
     */
    private void enableLoginButton() {
        loginButton.setEnabled(true);
        loginButton.setBackground(getResources().getDrawable(R.drawable.button_round_corner));
    }
    private void disableLoginButton() {
        loginButton.setEnabled(false);
        loginButton.setBackground(getResources().getDrawable(R.drawable.button_round_corner_disabled));
    }

    /**
     * All six keys are cleared first, so a module missing from the new configuration leaves no
     * value from an earlier login. Each non-null module is stored as Gson JSON under its own key.
     * For example, a configuration with only the leave and payroll modules ends with just
     * leave_config and payroll_config set.
     */
    private void saveModuleConfigs() {
        preferences.remove("leave_config");
        preferences.remove("timeclock_config");
        preferences.remove("staff_config");
        preferences.remove("payroll_config");
        preferences.remove("general_config");
        preferences.remove("expense_config");
        if(configuration.leaveModule != null) {
            String leaveConfigJson = new Gson().toJson(configuration.leaveModule);
            preferences.putString("leave_config", leaveConfigJson);
        }
        if(configuration.timeClockModule != null) {
            String timeClockConfigJson = new Gson().toJson(configuration.timeClockModule);
            preferences.putString("timeclock_config", timeClockConfigJson);
        }
        if(configuration.staffModule != null) {
            String staffConfigJson = new Gson().toJson(configuration.staffModule);
            preferences.putString("staff_config",staffConfigJson);
        }
        if(configuration.payrollModule != null) {
            String payrollConfigJson = new Gson().toJson(configuration.payrollModule);
            preferences.putString("payroll_config",payrollConfigJson);
        }
        if(configuration.generalModule != null) {
            String generalConfigJson = new Gson().toJson(configuration.generalModule);
            preferences.putString("general_config", generalConfigJson);
        }
        if(configuration.expenseModule != null) {
            String expenseConfigJson = new Gson().toJson(configuration.expenseModule);
            preferences.putString("expense_config", expenseConfigJson);
        }
    }

    /**
     * Replaces the stored tokens with the cached ones. open_door_list is rewritten only when a
     * list arrived; without one, the key stays removed.
     */
    private void saveSessionData() {
        preferences.remove("open_door_list");
        preferences.remove("oauth_token");
        preferences.remove("refresh_token");
        preferences.putString("oauth_token", accessToken);
        preferences.putString("refresh_token", refreshToken);
        if(openDoorList != null) {
            String openDoorListJson = new Gson().toJson(openDoorList);
            preferences.putString("open_door_list", openDoorListJson);
        }
    }

    /**
     * An inner class, so the callback can write the activity's deviceToken and preferences. A
     * failed task is logged and returns early, leaving deviceToken unchanged and device_id
     * unwritten.
     */
    class DeviceTokenListener implements OnCompleteListener<InstanceIdResult> {
        @Override
        public void onComplete(Task<InstanceIdResult> task) {
            if(!task.isSuccessful()) {
                Log.i(DeviceTokenListener.class.getSimpleName(), "getInstanceId failed", task.getException());
                return;
            }
            deviceToken = task.getResult().getToken();
            preferences.putString("device_id", deviceToken);
            Log.i("Generate Token", deviceToken);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * Registered on all three inputs, so any edit rechecks every field, not just the one that
     * changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(isFormFilled()) { enableLoginButton(); } else { disableLoginButton(); }
    }
    @Override
    public void afterTextChanged(Editable s) { }
}

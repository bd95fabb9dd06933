/*
 * Drives the settings preference screen. onCreate injects the repository and store, starts a
 * session refresh, looks up each preference and binds click handlers. It also registers observers
 * on the repository's LiveData results. Configuration, OAuth tokens and the open-door list are
 * cached in fields as they arrive, and persisted into preferences only when a session result
 * succeeds. Logout is a chain: load time clocks, then warn if any entry needs upload, then confirm
 * and clear. A language change writes the new language and a flag, then refreshes the session; on
 * success the refresh broadcasts the change.
 */
package com.quavorio.individual.mobile_ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.LoadingDialog;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dashboard.WidgetEditActivity;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DialogUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;
import com.quavorio.individual.mobile_ui.listener.OnRefreshListener;
import com.quavorio.individual.mobile_ui.listener.OnRetryListener;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogActivity;

import app.viewmodel.ConfigRepository;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import com.google.gson.Gson;

import java.util.List;

public class SettingFragment extends PreferenceFragment {
    
    private final String TAG = SettingFragment.class.getSimpleName();
    Preference refreshPreference;
    Preference logoutPreference;
    Preference newPasscodePreference;
    Preference deletePasscodePreference;
    Preference changePasscodePreference;
    Preference widgetEditPreference;
    Preference selectLanguagePreference;
    Preference notificationPreference;
    Preference reportIssuePreference;
    PreferenceCategory passcodeCategory;
    PreferenceCategory generalCategory;
    PreferenceStore preferences;
    ConfigRepository configRepository;
    LoadingDialog loadingDialog;
    /**
     * Ranges over 0 to 2: English, Traditional Chinese and Myanmar, in the order of the language
     * dialog's items. It stays at 0 when the stored language matches none of them.
     */
    int selectedLanguageIndex = 0;
    /**
     * Both listener fields are taken from the host activity in onActivityCreated and stay null if
     * it lacks those interfaces.
     */
    private OnRetryListener navigator;
    private String accessToken;
    private String refreshToken;
    private OpenDoorList openDoorList;
    private Configuration configuration;
    private OnRefreshListener sessionManager;
    
    /**
     * Records each tap at once, so a choice tapped and then cancelled stays checked the next time
     * the dialog opens.
     */
    private void onLanguageSelected(DialogInterface dialogInterface, int which) {
        selectedLanguageIndex = which;
    }
    
    /**
     * Each index stores its language.
     */
    private void onLanguageConfirmed(String language, DialogInterface dialogInterface,
                                     int which) {
        
        switch (selectedLanguageIndex) {
            case 0:
                preferences.putString2("pref_language", getString(R.string.english_language));
                break;
            case 1:
                preferences.putString2("pref_language", getString(R.string.traditional_chinese_language));
                break;
            case 2:
                preferences.putString2("pref_language", getString(R.string.myanmar_language));
                break;
        }
        
        // The language argument is the value stored when the dialog opened. Example: English was
        // stored and index 1 is confirmed, so the Traditional Chinese string is written, the
        // values differ, and the flag plus a refresh follow. Re-confirming the current language
        // skips both.
        if (!language.equals(preferences.getString("pref_language"))) {
            preferences.putBoolean2("language_change", true);
            
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                loadingDialog.show();
                configRepository.
                        refreshSession(false, preferences.getString("pref_language"),
                                NetworkUtils.getBaseUrl(preferences.getServerUrl()),
                                NetworkUtils.getServiceUrl(preferences.getServerUrl()),
                                preferences.getString("oauth_token"),
                                preferences.getString("refresh_token"));
            } else {
                AppUtils.showToast(getActivity(), getString(R.string.no_internet_connection));
            }
        }
        
        // Reached on every path, including when offline, so the dialog always closes on OK.
        dialogInterface.dismiss();
    }
    
    public static SettingFragment newInstance() {
        final Bundle args = new Bundle();
        final SettingFragment fragment = new SettingFragment();
        // The arguments bundle is empty; nothing is read back from it.
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Each click handler returns true, which marks the click as handled. observeForever
     * registrations are not tied to the fragment's lifecycle, so they keep firing after the
     * fragment leaves the screen. LiveData delivers its current value on registration, so the
     * refresh started earlier in onCreate is still seen here.
     */
    private void bindPreferenceListeners() {
        refreshPreference.setOnPreferenceClickListener(preference -> onRefreshClick(preference));
        logoutPreference.setOnPreferenceClickListener(preference -> onLogoutClick(preference));
        reportIssuePreference.setOnPreferenceClickListener(preference -> onReportIssueClick(preference));
        newPasscodePreference.setOnPreferenceClickListener(preference -> onPasscodeSetupClick(preference));
        changePasscodePreference.setOnPreferenceClickListener(preference -> onPasscodeChangeClick(preference));
        deletePasscodePreference.setOnPreferenceClickListener(preference -> onDeletePasscodeClick(preference));
        widgetEditPreference.setOnPreferenceClickListener(preference -> onWidgetEditClick(preference));
        selectLanguagePreference.setOnPreferenceClickListener(preference -> onSelectLanguageClick(preference));
        configRepository.getSessionResult().observeForever(this::handleSessionResult);
        configRepository.getConfigurationResult().observeForever(this::handleConfigResult);
        configRepository.getOAuthResult().observeForever(this::handleOAuthResult);
        configRepository.getOpenDoorListResult().observeForever(this::handleOpenDoorListResult);
        updatePasscodePreferences();
    }
    
    private void showTimeClockWarning() {
        DialogUtils.showConfirmDialog(getActivity(), null, getString(R.string.warning_message_for_timeclock), getString(R.string.yes), getString(R.string.no), true,
                true, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        showLogoutConfirmation();
                    }
                    
                    @Override
                    public void onCancel() {
                        startActivity(new Intent(getActivity(), ViewLogActivity.class));
                    }
                });
    }
    
    /**
     * Compares the stored language with each localized resource string. A stored value matching
     * none of them leaves the index unchanged.
     */
    private void loadLanguageIndex() {
        if (preferences.getString("pref_language").equals(getString(R.string.english_language))) {
            selectedLanguageIndex = 0;
        } else if (preferences.getString("pref_language").equals(getString(R.string.traditional_chinese_language))) {
            selectedLanguageIndex = 1;
        } else if (preferences.getString("pref_language").equals(getString(R.string.myanmar_language))) {
            selectedLanguageIndex = 2;
        }
    }
    
    // With a passcode set only change/delete are offered, otherwise only setup.
    private void updatePasscodePreferences() {
        if (!preferences.getString("passcode").isEmpty() && passcodeCategory != null) {
            passcodeCategory.removePreference(newPasscodePreference);
        } else {
            passcodeCategory.removePreference(deletePasscodePreference);
            passcodeCategory.removePreference(changePasscodePreference);
        }
    }
    
    private void showLogoutConfirmation() {
        DialogUtils.showConfirmDialog(getActivity(), null, getString(R.string.label_confirm_logout), getString(R.string.logout), getString(R.string.cancel), true,
                true, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        sessionManager.onRefresh();
                        ImageFiles.deleteClockInOutImage("profile.jpg");
                        configRepository.clearSession();
                        final Intent intent = new Intent(getActivity(), SignInActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back
                        // navigation cannot return past sign-in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    
                    @Override
                    public void onCancel() {
                    }
                });
    }
    
    /**
     * Only SUCCESS and ERROR are acted on; LOADING is ignored. The cached configuration is what
     * saveModuleConfig writes out after a successful session refresh.
     */
    private void handleConfigResult(Resource<Configuration> configurationResource) {
        if (configurationResource.status == ResourceStatus.SUCCESS) {
            configuration = configurationResource.data;
        } else if (configurationResource.status == ResourceStatus.ERROR) {
            // An error code of "401" sends the user to sign-in; any other error shows the message
            // as a toast.
            if (configurationResource.errorCode != null && configurationResource.errorCode.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
            } else {
                AppUtils.showToast(getActivity(), configurationResource.message);
            }
            Log.i(TAG, "handleRefreshSession : " + configurationResource.message);
        }
    }
    
    /**
     * Reached after onLogoutClick asks the repository for time clocks. A successful result whose
     * data is null shows neither dialog. Example: three entries, one with uploadRequired set,
     * leads to the warning.
     */
    private void handleTimeClockResult(Resource<List<TimeClock>> timeClockResource) {
        if (timeClockResource.status == ResourceStatus.SUCCESS) {
            if (timeClockResource.data != null) {
                if (hasUploadRequired(timeClockResource.data)) {
                    showTimeClockWarning();
                } else {
                    showLogoutConfirmation();
                }
            }
        } else if (timeClockResource.status == ResourceStatus.ERROR) {
            if (timeClockResource.errorCode != null && timeClockResource.errorCode.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
            } else {
                AppUtils.showToast(getActivity(), timeClockResource.message);
            }
            Log.i(TAG, "handleRefreshSession : " + timeClockResource.message);
        }
    }
    
    /**
     * Success caches both tokens for saveTokens. An error clears the session and sends the user to
     * sign-in at once.
     */
    private void handleOAuthResult(Resource<OAuth> oAuthResource) {
        if (oAuthResource.status == ResourceStatus.SUCCESS) {
            accessToken = oAuthResource.data.accessToken;
            refreshToken = oAuthResource.data.refreshToken;
        } else if (oAuthResource.status == ResourceStatus.ERROR) {
            configRepository.clearSession();
            NetworkUtils.redirectToSignIn(getActivity());
        }
    }
    
    private void handleOpenDoorListResult(Resource<OpenDoorList> listResource) {
        if (listResource.status == ResourceStatus.SUCCESS) {
            openDoorList = listResource.data;
        }
    }
    
    private void handleSessionResult(Resource<Session> sessionResource) {
        // A refresh still running when a language change rebuilt the screen ends after this
        // fragment has left it, with no screen to show its result on.
        if (!isAdded()) {
            return;
        }
        if (sessionResource.status == ResourceStatus.LOADING) {
            Log.i(TAG, "handleRefreshSession : loading");
        } else if (sessionResource.status == ResourceStatus.SUCCESS) {
            Log.i(TAG, "handleRefreshSession : success");
            loadingDialog.dismiss();
            // Sets the config_refresh flag before writing the module configs and tokens.
            preferences.putBoolean2("config_refresh", true);
            AppUtils.showToast(getActivity(), getString(R.string.label_configuration_refreshed));
            // Expects configuration to have been cached already by handleConfigResult.
            saveModuleConfig();
            saveTokens();
            // The language_change flag is set only by onLanguageConfirmed, so a plain refresh
            // sends no broadcast.
            if (preferences.getBoolean("language_change")) {
                Intent languageIntent = new Intent("Language.changed");
                getActivity().sendBroadcast(languageIntent);
            }
        } else if (sessionResource.status == ResourceStatus.ERROR) {
            loadingDialog.dismiss();
            if (sessionResource.errorCode != null && sessionResource.errorCode.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
            } else {
                AppUtils.showToast(getActivity(), sessionResource.message);
            }
            Log.i(TAG, "handleRefreshSession : " + sessionResource.message);
        }
    }
    
    /**
     * Clears all five keys before writing, so a module that is absent from the new configuration
     * leaves no old JSON behind. For example, a null payrollModule ends with no payroll_config key
     * at all.
     */
    private void saveModuleConfig() {
        preferences.remove2("leave_config");
        preferences.remove2("timeclock_config");
        preferences.remove2("staff_config");
        preferences.remove2("payroll_config");
        preferences.remove2("general_config");
        
        if (configuration.leaveModule != null) {
            preferences.putString2("leave_config", new Gson().toJson(configuration.leaveModule));
        }
        if (configuration.timeClockModule != null) {
            preferences.putString2("timeclock_config", new Gson().toJson(configuration.timeClockModule));
        }
        if (configuration.staffModule != null) {
            preferences.putString2("staff_config", new Gson().toJson(configuration.staffModule));
        }
        if (configuration.payrollModule != null) {
            preferences.putString2("payroll_config", new Gson().toJson(configuration.payrollModule));
        }
        if (configuration.generalModule != null) {
            preferences.putString2("general_config", new Gson().toJson(configuration.generalModule));
        }
    }
    
    /**
     * The open-door list key is always cleared, but each token is replaced only when a new one was
     * cached. Without an OAuth success, the stored tokens are kept.
     */
    private void saveTokens() {
        preferences.remove2("open_door_list");
        if (accessToken != null) {
            preferences.remove2("oauth_token");
            preferences.putString2("oauth_token", accessToken);
        }
        if (refreshToken != null) {
            preferences.remove2("refresh_token");
            preferences.putString2("refresh_token", refreshToken);
        }
        if (openDoorList != null) {
            preferences.putString2("open_door_list", new Gson().toJson(openDoorList));
        }
    }
    
    /**
     * Returns at the first entry that needs upload; an empty list yields false.
     */
    private boolean hasUploadRequired(List<TimeClock> timeClocks) {
        for (TimeClock timeClock : timeClocks) {
            if (timeClock.uploadRequired) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Issues the same refresh as the language change, with false as the first argument, whereas
     * onCreate passes true. The result reaches handleSessionResult, which closes the loading
     * dialog.
     */
    private boolean onRefreshClick(Preference preference) {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            loadingDialog.show();
            configRepository.
                    refreshSession(false, preferences.getString("pref_language"),
                            NetworkUtils.getBaseUrl(preferences.getServerUrl()),
                            NetworkUtils.getServiceUrl(preferences.getServerUrl()),
                            preferences.getString("oauth_token"),
                            preferences.getString("refresh_token"));
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.no_internet_connection));
        }
        return true;
    }
    
    /**
     * Does not log out directly: it loads time clocks, and handleTimeClockResult picks which
     * dialog to show.
     */
    private boolean onLogoutClick(Preference preference) {
        configRepository.loadTimeClocks();
        return true;
    }
    
    private boolean onReportIssueClick(Preference preference) {
        navigator.onRetry();
        return true;
    }
    
    private boolean onPasscodeSetupClick(final Preference preference) {
        final Intent intent = new Intent(getActivity(), PassCodeActivity.class);
        // The passcode_key extra picks the PassCodeActivity mode; the change and delete handlers
        // below send the other two values.
        intent.putExtra("passcode_key", "passcode_setup");
        startActivity(intent);
        return true;
    }
    
    private boolean onPasscodeChangeClick(final Preference preference) {
        final Intent intent = new Intent(getActivity(), PassCodeActivity.class);
        intent.putExtra("passcode_key", "passcode_change");
        startActivity(intent);
        return true;
    }
    
    private boolean onDeletePasscodeClick(Preference preference) {
        final Intent intent = new Intent(getActivity(), PassCodeActivity.class);
        intent.putExtra("passcode_key", "passcode_delete");
        startActivity(intent);
        return true;
    }
    
    private boolean onWidgetEditClick(Preference preference) {
        startActivity(new Intent(getActivity(), WidgetEditActivity.class));
        return true;
    }
    
    private boolean onSelectLanguageClick(Preference preference) {
        showLanguageDialog();
        return true;
    }
    
    public void setCallback(SettingActivity.SettingCallback callback) {
        
    }
    
    /**
     * Captures the stored language before any choice, so onLanguageConfirmed can tell whether it
     * changed. The list's initial check is selectedLanguageIndex.
     */
    public void showLanguageDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final String language = preferences.getString("pref_language");
        String[] languages = getResources().getStringArray(R.array.choice_languages);
        dialogBuilder.setTitle(getString(R.string.select_language));
        dialogBuilder.setSingleChoiceItems(languages, selectedLanguageIndex,
                (dialogInterface, i) -> onLanguageSelected(dialogInterface, i));
        dialogBuilder.setPositiveButton(getString(R.string.Ok),
                (dialogInterface, i) ->
                        onLanguageConfirmed(language, dialogInterface, i));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        dialogBuilder.create();
        // With cancelling disabled, back and outside taps do nothing, so the dialog closes only
        // through OK or Cancel.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so navigator and sessionManager are unset while onCreate runs. They
        // are set only when the host implements the matching interface.
        if (getActivity() instanceof OnRetryListener) {
            navigator = (OnRetryListener) getActivity();
        }
        if (getActivity() instanceof OnRefreshListener) {
            sessionManager = (OnRefreshListener) getActivity();
        }
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before any findPreference lookup below.
        addPreferencesFromResource(R.xml.preference_setting);
        ((QuavoRioIndividualApplication) getActivity().getApplication()).getPreferenceFragmentInjector().inject(this);
    
        // Needs preferences, which the injector line above provides.
        loadLanguageIndex();
        // Created before any refresh can finish, because each session result dismisses it.
        loadingDialog = new LoadingDialog(getActivity());
        configRepository.
                refreshSession(true, preferences.getString("pref_language"),
                        NetworkUtils.getBaseUrl(preferences.getServerUrl()),
                        NetworkUtils.getServiceUrl(preferences.getServerUrl()),
                        preferences.getString("oauth_token"),
                        preferences.getString("refresh_token"));
        
        getPreferenceScreen();
        refreshPreference = findPreference(getString(R.string.key_preference_refresh));
        logoutPreference = findPreference(getString(R.string.key_preference_logout));
        passcodeCategory = (PreferenceCategory) findPreference(getString(R.string.passcode));
        generalCategory = (PreferenceCategory) findPreference(getString(R.string.general));
        PreferenceCategory reportIssueCategory = (PreferenceCategory) findPreference(getString(R.string.report_issue));
        newPasscodePreference = findPreference(getString(R.string.key_new_preference_passcode));
        changePasscodePreference = findPreference(getString(R.string.key_change_preference_passcode));
        deletePasscodePreference = findPreference(getString(R.string.key_delete_preference_passcode));
        widgetEditPreference = findPreference(getString(R.string.key_widget_edit));
        reportIssuePreference = findPreference(getString(R.string.key_report_issue));
        selectLanguagePreference = findPreference(getString(R.string.key_preference_select_language));
        notificationPreference = findPreference(getString(R.string.key_preference_notification));
        // Binding needs every preference looked up and configRepository injected.
        bindPreferenceListeners();
        generalCategory.removePreference(notificationPreference);
        
        // Registered separately from the others; this is the observer that makes onLogoutClick
        // lead to a dialog.
        configRepository.getTimeClockResult().observeForever(this::handleTimeClockResult);
        updatePasscodePreferences();
    }
    
}

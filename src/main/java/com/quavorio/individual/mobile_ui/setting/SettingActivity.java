/*
 * Hosts the settings screen. onCreate injects dependencies and places a SettingFragment in the
 * frame layout. It then gets a TimeClockViewModel2 through the injected factory and fills in the
 * toolbar title and the version text. The fragment calls back into this activity through the
 * OnRetryListener and OnRefreshListener interfaces it implements: one path handles issue reports,
 * the other clears entries before logout.
 */
package com.quavorio.individual.mobile_ui.setting;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.OnRefreshListener;
import com.quavorio.individual.mobile_ui.listener.OnRetryListener;

import app.viewmodel.TimeClockViewModel2;
import app.viewmodel.resource.Resource;

public class SettingActivity extends BaseActivity implements OnRetryListener, OnRefreshListener {
    
    private TextView titleText;
    private TextView versionText;
    private AppBarLayout appBar;
    /**
     * Built when the field is initialized, so it already holds this activity when
     * showSettingsFragment hands it to the fragment.
     */
    SettingCallback callback = new SettingCallbackImpl(this);
    
    /**
     * Package-private so SettingActivityInjector can assign it. It must be set before onCreate
     * passes it to ViewModelProviders.
     */
    ViewModelFactory viewModelFactory;
    
    private TimeClockViewModel2 viewModel;
    
    PreferenceStore preferences;
    MutableLiveData<Resource<Configuration>> configLiveData;
    
    /**
     * Replaces whatever sits in the setting frame with a new fragment. Because it uses replace
     * rather than add, running it again does not stack fragments.
     */
    private void showSettingsFragment() {
        final SettingFragment fragment = SettingFragment.newInstance();
        fragment.setCallback(callback);
        final FragmentManager manager = getFragmentManager();
        manager.beginTransaction()
                .replace(R.id.framelayout_setting, fragment)
                .commit();
    }
    
    @Override
    public void onRetry() {
        // The fragment's report-issue preference reaches this through its navigator field.
        showShakeReportDialog();
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Runs before viewModelFactory is read below; the factory would still be unset if the
        // steps were swapped.
        dagger.android.AndroidInjection.inject(this);
        
        setContentView(R.layout.activity_setting);
        showSettingsFragment();
        
        // An empty builder yields a VM policy with no checks enabled, replacing any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    
        // Scoped to this activity, so onRefresh acts on the same view model instance created here.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TimeClockViewModel2.class);
        configLiveData = viewModel.getConfigurationLiveData();
        configLiveData.observe(this, resource -> {
        });
        
        titleText = findViewById(R.id.txt_toolbar_title);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
    
        titleText.setText(getString(R.string.settings));
    
        versionText = (TextView) findViewById(R.id.txt_version);
        versionText.setText(getString(R.string.version, "1.2.2", 49));
    
        final Toolbar toolbar = findViewById(R.id.toolbar);
    
        ViewUtils.setupToolbar(this, toolbar);
        ViewUtils.setSecondLinearLayoutHeight(appBar, this);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ViewUtils.finishWithTransition(this);
                break;
        }
        // The home case still falls through to super, so its return value is the result for every
        // item.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onRefresh() {
        // The fragment's logout confirmation calls this before it clears the session and opens
        // sign-in.
        viewModel.deleteSafeEntries();
    }
    
    /**
     * Declares no methods; it is only the type handed to SettingFragment.setCallback.
     */
    public interface SettingCallback {
    }
}

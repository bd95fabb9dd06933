/*
 * Hosts the signed-in home screen, where a bottom navigation bar switches among a dashboard, a
 * directory and a more tab that share one frame. The tabs are kept alive by showing and hiding
 * them by class-name tag rather than replacing them. On creation it injects dependencies, starts a
 * remote config fetch whose result may raise an update dialog, and observes the user info view
 * model, republishing each result through a live data that the more tab reads. On resume it trims
 * or rebuilds the navigation menu from the general config in the preference store and acts on
 * one-shot flags left there.
 */
package com.quavorio.individual.mobile_ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.UserInfo;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFeature;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFragment;
import com.quavorio.individual.mobile_ui.directory.DirectoryParentFragment;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.DialogUtils;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.OnItemSelectedListener;
import com.quavorio.individual.mobile_ui.more.MoreFragment;

import androidx.fragment.app.FragmentManager;

import app.contact.ContactListUseCase;
import app.viewmodel.UserInfoViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity {

    /**
     * Last user delivered by a successful result with data; error and loading results leave it as
     * is, so once a user has arrived the republished value never falls back to null.
     */
    private UserInfo userInfo;
    /**
     * Receives the cached user after every view model result and is handed to MoreFragment as its
     * shared source of user updates.
     */
    private MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<UserInfo> userInfoObservable = new MutableLiveData<>();

    private BottomNavigationView bottomNavigationView;
    private FragmentManager fragmentManager;
    private androidx.fragment.app.FragmentTransaction fragmentTransaction;
    /**
     * Static, so it outlives this activity instance; onCreate points it at the restored dashboard
     * on a rebuild, or at a new one on a first creation, and
     * the remote-config callbacks read it through a null check.
     */
    private static DashboardFragment dashboardFragment;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Set through HomeActivityInjector; checkAppUpdate, updateContactsVisibility and onResume read
     * it, so it must be assigned before any of them run.
     */
    PreferenceStore remoteConfig;

    ViewModelFactory viewModelFactory;
    ContactListUseCase navigator;
    dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> androidInjector;

    /**
     * Handed to MoreFragment so the more tab can move the bar; setting the selected id fires the
     * bar's own listener, which runs switchFragment for that id.
     */
    OnItemSelectedListener navigationListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int itemId) {
            bottomNavigationView.setSelectedItemId(itemId);

        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * A successful fetch is activated first and the update entry is read only once activation
     * completes; a failed fetch reads it from the values already active, so checkAppUpdate runs
     * once on either path.
     */
    private void handleRemoteConfigFetch(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, Task task) {

        if (task.isSuccessful()) {
            remoteConfig.activate().addOnCompleteListener(this, activated ->
                    checkAppUpdate(remoteConfig.getString("application_update")));
            return;
        }

        checkAppUpdate(remoteConfig.getString("application_update"));
    }

    /**
     * Returning true lets the bar mark the tapped item as selected.
     */
    private boolean onNavItemSelected(MenuItem item) {
        switchFragment(item.getItemId());
        return true;
    }

    /**
     * Only a success carrying data replaces the cached user, while errors and loading just log;
     * every result still pushes the cached user, so observers get a value even after an error
     * (null if no user has loaded yet).
     */
    private void handleUserInfo(Resource<UserInfo> userInfoResource) {

        if (userInfoResource.status == ResourceStatus.ERROR) {
            Log.i("User Info", "Error");
        } else if (userInfoResource.status == ResourceStatus.SUCCESS) {
            if (userInfoResource.data != null) {
                userInfo = userInfoResource.data;
            }
        } else if (userInfoResource.status == ResourceStatus.LOADING) {
            Log.i("User Info", "Loading");

        }
        userInfoLiveData.setValue(userInfo);

    }


    /**
     * Each branch shows its own tab's fragment, adding it under its class-name tag the first time,
     * then hides the other two if they exist, each step in its own committed transaction; an id
     * matching no case changes nothing. Example: tapping contacts from home before the directory
     * was ever opened adds a new DirectoryParentFragment and hides the dashboard, and the more
     * step is skipped because nothing holds that tag yet.
     */
    private void switchFragment(int itemId) {

        switch (itemId) {

            case R.id.nav_home:
                // Tag lookups rely on every tab being added under exactly its class's simple name,
                // as onCreate and the add branches do.
                if (fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()));
                } else {

                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Reached only when no fragment holds the dashboard tag, and adds the instance
                    // that onCreate stored in the static field.
                    fragmentTransaction.add(R.id.fragment_framelayout, dashboardFragment, DashboardFragment.class.getSimpleName());
                }

                fragmentTransaction.commit();

                if (fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                }

                if (fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                }

                break;
            case R.id.nav_contacts:
                if (fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()));
                } else {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fragment_framelayout, DirectoryParentFragment.newInstance(), DirectoryParentFragment.class.getSimpleName());
                }

                fragmentTransaction.commit();

                if (fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                }

                if (fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                }

                break;

            case R.id.nav_more:
                if (fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fragment_framelayout, MoreFragment.newInstance(), MoreFragment.class.getSimpleName());
                    fragmentTransaction.commit();
                    // MoreFragment gets the user data through static fields only when it is first
                    // created or restored; later tab switches rely on the shared live data for updates.
                    MoreFragment.currentUser = userInfo;
                    MoreFragment.userInfoLiveData = userInfoLiveData;
                }

                if (fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                }

                if (fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()));
                    fragmentTransaction.commit();
                }

                break;
        }

    }

    /**
     * Super is never called, so back does not finish the activity here; it repeats the home branch
     * of switchFragment and then selects the home item, which through the bar's listener runs that
     * branch a second time.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()) != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.show(fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName()));
        } else {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_framelayout, dashboardFragment, DashboardFragment.class.getSimpleName());
        }

        fragmentTransaction.commit();

        if (fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()) != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(fragmentManager.findFragmentByTag(DirectoryParentFragment.class.getSimpleName()));
            fragmentTransaction.commit();
        }

        if (fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()) != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(fragmentManager.findFragmentByTag(MoreFragment.class.getSimpleName()));
            fragmentTransaction.commit();
        }

        bottomNavigationView.setSelectedItemId(R.id.nav_home);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection must precede the view model lookup because it supplies viewModelFactory, and
        // it also fills the preference store that the remote config callback reads.
        super.onCreate(savedInstanceState);


        dagger.android.AndroidInjection.inject(this);

        fetchRemoteConfig();

        MoreFragment.getProfileImageView();
        // Registered statically, so each new Home instance replaces the listener MoreFragment uses
        // to switch tabs.
        MoreFragment.setNavigator(navigationListener);

        userInfoViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserInfoViewModel.class);

        // Bound to this activity's lifecycle; each emission flows through handleUserInfo into
        // userInfoLiveData.
        userInfoViewModel.getUserInfo().observe(this, this::handleUserInfo);


        setContentView(R.layout.activity_home);
        FrameLayout fragment = (FrameLayout) findViewById(R.id.fragment_framelayout);
        fragmentManager = getSupportFragmentManager();
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.home_bottom_navigation_view);
        // Tab taps go through onNavItemSelected to switchFragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> onNavItemSelected(item));

        if (savedInstanceState != null) {
            // A rebuilt Home keeps the dashboard that the fragment manager restored.
            dashboardFragment = (DashboardFragment) fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName());
            // A restored more tab must follow this instance's live data, not the destroyed one's.
            MoreFragment.userInfoLiveData = userInfoLiveData;
            return;
        }
        // First creation only: a new dashboard is added under its tag and placed on the back
        // stack.
        dashboardFragment = DashboardFragment.newInstance();

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_framelayout, dashboardFragment, DashboardFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }


    // fetch remote config from firebase
    private void fetchRemoteConfig() {

        // A fetch with zero cache expiration asks the server each time instead of reusing cached
        // values; the listener is bound to this activity and is dropped when it stops.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

        firebaseRemoteConfig.fetch(0L).addOnCompleteListener(this, task -> {
            handleRemoteConfigFetch(firebaseRemoteConfig, task);
        });
    }


    /**
     * Expects a JSON object with versionCode, versionName and forceUpdate; a missing key, wrong
     * type or malformed text lands in the catch, which only logs. The latest-version entry is
     * removed before parsing, so it stays removed unless a shown dialog is cancelled.
     */
    private void checkAppUpdate(final String remoteConfig) {

        Log.i("homeActivity", "remoteConfig : " + remoteConfig);

        try {

            this.remoteConfig.remove("latest-version");
            JSONObject json = new JSONObject(remoteConfig);

            final int versionCode = json.getInt("versionCode");
            final String versionName = json.getString("versionName");
            // Builds the label shown in the dialog, e.g. versionName "2.1" with versionCode 52
            // gives "2.1(52)".
            final String latestVersion = versionName.concat("(").concat(String.valueOf(versionCode)).concat(")");
            boolean isForceUpdate = json.getBoolean("forceUpdate");

            // With code 52 the dialog opens, passing forceUpdate through; with 49 or less it goes
            // straight to showLatestVersion.
            if (versionCode > 49) {
                DialogUtils.showUpdateDialog(HomeActivity.this, latestVersion, isForceUpdate, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        ActivityUtils.openAppInStore(HomeActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling stores the offered version name under latest-version before
                        // the dashboard is asked to show the latest version.
                        HomeActivity.this.remoteConfig.putString("latest-version", versionName);

                        // The static dashboard can be null, for example when a rebuild finds no
                        // fragment under the dashboard tag.
                        if (dashboardFragment != null) dashboardFragment.showLatestVersion();
                    }
                });
            } else {
                if (dashboardFragment != null) dashboardFragment.showLatestVersion();
            }
        } catch (Throwable t) {
            Log.e("HomeActivity", "Could not parse malformed JSON: \"" + remoteConfig + "\"");
        }
    }

    /**
     * Scans the general config's features for the contact feature id, and the first match decides.
     * Hidden removes the contacts item; shown with config_refresh set clears and reinflates the
     * whole menu, which is what brings back an item removed earlier, then selects the more tab and
     * resets the flag so the rebuild runs once. An empty feature list also removes the item, a
     * list without the contact id leaves the menu alone, and a null config does nothing.
     */
    private void updateContactsVisibility() {
        if (remoteConfig.getGeneralConfig() != null) {
            if (remoteConfig.getGeneralConfig().features.size() > 0) {
                for (int i = 0; i < remoteConfig.getGeneralConfig().features.size(); i++) {
                    if (remoteConfig.getGeneralConfig().features.get(i).id.equals(DashboardFeature.ContactFeature.getId()) && !remoteConfig.getGeneralConfig().features.get(i).isShowing) {
                        bottomNavigationView.getMenu().removeItem(R.id.nav_contacts);
                        break;
                    }else if (remoteConfig.getGeneralConfig().features.get(i).id.equals(DashboardFeature.ContactFeature.getId()) && remoteConfig.getGeneralConfig().features.get(i).isShowing) {

                        if(remoteConfig.getBoolean("config_refresh")) {
                            bottomNavigationView.getMenu().clear();
                            bottomNavigationView.inflateMenu(R.menu.menu_bottom_nav);
                            // Selecting the more item runs its switchFragment branch through the
                            // bar's listener.
                            bottomNavigationView.setSelectedItemId(R.id.nav_more);
                            remoteConfig.putBoolean("config_refresh", false);
                        }
                        break;
                    }
                }
            } else {
                bottomNavigationView.getMenu().removeItem(R.id.nav_contacts);
            }
        }
    }

    /**
     * Runs on every return to the screen, so flags written to the preference store elsewhere take
     * effect here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateContactsVisibility();

        // A pending language change opens the more tab once; the flag is reset so later resumes
        // keep the current tab.
        if (remoteConfig.getBoolean("language_change")) {
            bottomNavigationView.setSelectedItemId(R.id.nav_more);
            remoteConfig.putBoolean("language_change", false);
        }
    }


}

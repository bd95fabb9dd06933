/*
 * Shows a list of doors and sends an open command for the tapped one. On create it fills the list
 * from preferences so rows appear at once, then loads the session, whose company GUID every
 * network call needs; a successful list load both redraws the adapter and writes the list back to
 * preferences. A tap goes through onOpenDoor to sendCommand, which remembers the door in the
 * pending fields; the command's answer either clears them or, on a first 401, calls refreshToken.
 * When that refresh succeeds, handleOAuth resends the pending command, or reloads the list if none
 * is pending. The tokenRefreshed flag limits each of these chains to one refresh.
 */
package com.quavorio.individual.mobile_ui.opendoor;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorCommand;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.opendoor.list.OpenDoorAdapter;
import com.quavorio.individual.mobile_ui.opendoor.listener.OpenDoorListener;

import app.viewmodel.OpenDoorViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the doors the staff may open (the list kept in preferences at sign-in, then refreshed from
 * the door service) and sends a door's command when its row is tapped. The door service takes the
 * OAuth token kept in preferences; when it answers "401" the token is refreshed with the stored
 * refresh token and the request is made again once.
 */
public class OpenDoorActivity extends BaseActivity implements OpenDoorListener {

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    PreferenceStore prefs;

    private OpenDoorViewModel viewModel;
    private OpenDoorAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private RelativeLayout noDataLayout;

    private String companyGuid;
    /**
     * Set when a refresh is asked for and reset only by onOpenDoor. So a list load retries after a
     * 401 at most once until a door is tapped, and each tap gets one retry of its own.
     */
    private boolean tokenRefreshed = false;
    // The door whose command waits for a refreshed token, if any.
    private String pendingDeviceId, pendingDeviceName, pendingCommand;

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        titleText.setText(getString(R.string.open_door));
        recyclerView = findViewById(R.id.rc_opendoor);
        progressBar = findViewById(R.id.progressBar);
        noDataLayout = findViewById(R.id.no_data_layout);

        // Falls back to an empty OpenDoorList when nothing is stored, or the stored list has no
        // device list, so the adapter and showListState never see a null device list.
        OpenDoorList storedList = prefs.getOpenDoorList();
        if (storedList == null || storedList.deviceList == null) {
            storedList = new OpenDoorList(new ArrayList<>());
        }
        adapter = new OpenDoorAdapter(this, storedList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        showListState(storedList);

        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appBar, this);
    }

    /**
     * Shows the no-data layout only when the device list is empty; both callers pass a list whose
     * deviceList is never null.
     */
    private void showListState(OpenDoorList list) {
        noDataLayout.setVisibility(list.deviceList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the session's company GUID in place of the URL's {company_guid} placeholder; the
     * command request uses this, so handleSession must have run first, which onOpenDoor checks.
     */
    private String doorServiceUrl() {
        return NetworkUtils.getServiceUrl(prefs.getServerUrl()).replace("{company_guid}", companyGuid);
    }

    /**
     * The spinner shows at once and handleOpenDoorList hides it. The token is read from
     * preferences on every call, so a reload after handleOAuth goes out with the new token.
     */
    private void loadDoors() {
        progressBar.setVisibility(View.VISIBLE);
        viewModel.loadOpenDoorList(NetworkUtils.getServiceUrl(prefs.getServerUrl()), prefs.getString("oauth_token"), companyGuid);
    }

    /**
     * Asks for a new access token with the stored refresh token, as the background service does.
     */
    private void refreshToken() {
        // Set before the request so that a second 401 from the list or the command goes to the
        // error branch instead of looping on refreshes.
        tokenRefreshed = true;
        viewModel.loadOAuth(NetworkUtils.getBaseUrl(prefs.getServerUrl()),
                prefs.getString("refresh_token"),
                "refresh_token",
                "openid offline_access", " ", " ", " ");
    }

    /**
     * Later calls need the company GUID. When offline, the stored list from setupViews stays on
     * screen and nothing is requested.
     */
    private void handleSession(Resource<Session> sessionResource) {
        if (sessionResource.status == ResourceStatus.SUCCESS && sessionResource.data != null) {
            companyGuid = sessionResource.data.companyGUID;
            if (NetworkUtils.isNetworkConnected(this)) {
                loadDoors();
            }
        }
    }

    private void handleOpenDoorList(Resource<OpenDoorList> listResource) {
        if (listResource.status == ResourceStatus.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            progressBar.setVisibility(View.GONE);
            if (listResource.data != null) {
                // A successful answer without a device list becomes an empty list, so the saved
                // JSON, the adapter and the no-data layout all agree.
                OpenDoorList list = listResource.data.deviceList != null ? listResource.data : new OpenDoorList(new ArrayList<>());
                prefs.putString("open_door_list", new Gson().toJson(list));
                adapter.setOpenDoorList(list);
                showListState(list);
            }
        } else if (listResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
            // Only the first 401 since tokenRefreshed was last cleared asks for a new token;
            // handleOAuth then reloads the list, because no command is pending.
            if ("401".equals(listResource.message) && !tokenRefreshed) {
                refreshToken();
            } else {
                Log.i("OpenDoor", "List error " + listResource.message);
            }
        }
    }

    private void handleOAuth(Resource<OAuth> oAuthResource) {
        if (oAuthResource.status == ResourceStatus.SUCCESS && oAuthResource.data != null) {
            prefs.putString("oauth_token", oAuthResource.data.accessToken);
            prefs.putString("refresh_token", oAuthResource.data.refreshToken);
            // A pending command means the refresh came from a rejected door command, so that
            // command is sent again with the new token instead of reloading the list.
            if (pendingCommand != null) {
                String deviceName = pendingDeviceName, deviceId = pendingDeviceId, command = pendingCommand;
                // The values are copied to locals and the fields cleared first, because
                // sendCommand sets the fields again for the resent command.
                pendingDeviceName = pendingDeviceId = pendingCommand = null;
                sendCommand(deviceName, deviceId, command);
            } else {
                loadDoors();
            }
        } else if (oAuthResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
            // The pending door is dropped because no token is left to resend it with.
            pendingDeviceName = pendingDeviceId = pendingCommand = null;
            // No usable token is left: the door service needs a new sign-in.
            NetworkUtils.redirectToSignIn(this);
        }
    }

    private void handleOpenDoorCommand(Resource<OpenDoorCommand> commandResource) {
        if (commandResource.status == ResourceStatus.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (commandResource.status == ResourceStatus.SUCCESS) {
            progressBar.setVisibility(View.GONE);
            // The command went through, so nothing is left waiting for a token.
            pendingDeviceName = pendingDeviceId = pendingCommand = null;
            OpenDoorCommand result = commandResource.data;
            if (result != null) {
                adapter.setSelectedDeviceId(result.deviceId);
                // Example: with no message, a door named in deviceDtls and a status, the toast is
                // the open_door_sent text filled with that name and status; a missing name or
                // status becomes an empty string.
                String doorName = result.deviceDtls != null && result.deviceDtls.name != null ? result.deviceDtls.name : "";
                // The door service's message names the door already; its bare status does not.
                AppUtils.showToast(this, result.message != null && !result.message.isEmpty() ? result.message
                        : getString(R.string.open_door_sent, doorName, result.status != null ? result.status : ""));
            }
            // The list shows who opened each door last.
            loadDoors();
        } else if (commandResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
            // A retry needs a pending command to resend. With the retry already spent, or on any
            // other error, the pending door is dropped, the row's selection cleared, and the
            // service's message or a generic one is shown.
            if ("401".equals(commandResource.message) && pendingCommand != null && !tokenRefreshed) {
                refreshToken();
            } else {
                pendingDeviceName = pendingDeviceId = pendingCommand = null;
                adapter.setSelectedDeviceId(null);
                AppUtils.showToast(this, commandResource.message != null ? commandResource.message : getString(R.string.something_went_wrong));
            }
        }
    }

    private void sendCommand(String deviceName, String deviceID, String commandID) {
        // The command's arguments are the ones the door list gives for it.
        List<String> args = new ArrayList<>();
        // Example: a device D1 whose command "open" carries ["a","b"] gives args ["a","b"], and a
        // door or command missing from the adapter's list sends an empty list. The break stops
        // only the inner loop; the outer loop still goes through every device.
        for (OpenDoorList.Device device : adapter.openDoorList.deviceList) {
            if (device.deviceID.equals(deviceID) && device.commandList != null) {
                for (OpenDoorList.Device.Command command : device.commandList) {
                    if (command.command.equals(commandID)) {
                        args.addAll(command.stringList);
                        break;
                    }
                }
            }
        }
        // Stored before the request so that a 401 answer can be resent from handleOAuth after the
        // refresh.
        pendingDeviceName = deviceName;
        pendingDeviceId = deviceID;
        pendingCommand = commandID;
        // Every request gets a fresh id from AppUtils.generateUniqueId, a resend included.
        viewModel.sendOpenDoorCommand(doorServiceUrl(), prefs.getString("oauth_token"),
                AppUtils.generateUniqueId(), deviceID, commandID, args);
    }

    @Override
    public void onOpenDoor(String deviceName, String deviceID, String commandID) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
            return;
        }
        // A null company GUID means the session has not arrived yet, so the door service URL
        // cannot be built.
        if (companyGuid == null) {
            AppUtils.showToast(this, getString(R.string.something_went_wrong));
            return;
        }
        // Each tap gets its own chance at one token refresh.
        tokenRefreshed = false;
        sendCommand(deviceName, deviceID, commandID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opendoor);
        // Views and the adapter are built before any observer is attached, since every handler
        // uses them.
        setupViews();
        // The injected factory must already be set here.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OpenDoorViewModel.class);
        viewModel.getSession().observe(this, this::handleSession);
        viewModel.getOpenDoorList().observe(this, this::handleOpenDoorList);
        viewModel.getOAuth().observe(this, this::handleOAuth);
        viewModel.getOpenDoorCommand().observe(this, this::handleOpenDoorCommand);
        // Everything else starts from the session: handleSession loads the list once the company
        // GUID is known.
        viewModel.loadSession();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen with the shared transition.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Wraps one SharedPreferences instance. Its typed getters return fixed defaults for missing keys.
 * Config objects are stored as JSON strings and parsed with Gson on each read. Its writers either
 * apply asynchronously or, in the suffixed variants, commit before returning.
 */
package com.quavorio.individual.mobile_ui.component.settings;

import android.content.SharedPreferences;

import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.OpenDoorList;

import com.google.gson.Gson;

public class PreferenceStore {
    private SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Configuration.ExpenseModule getExpenseConfig() {
        // A missing key yields the empty-string default, which Gson parses to null, so every
        // config getter may return null.
        return new Gson().fromJson(getString("expense_config"), Configuration.ExpenseModule.class);
    }

    public Configuration.GeneralModule getGeneralConfig() {
        return new Gson().fromJson(getString("general_config"), Configuration.GeneralModule.class);
    }

    public Configuration.LeaveModule getLeaveConfig() {
        return new Gson().fromJson(getString("leave_config"), Configuration.LeaveModule.class);
    }

    public OpenDoorList getOpenDoorList() {
        return new Gson().fromJson(getString("open_door_list"), OpenDoorList.class);
    }

    public Configuration.PayrollModule getPayrollConfig() {
        return new Gson().fromJson(getString("payroll_config"), Configuration.PayrollModule.class);
    }

    public boolean getBoolean(String key) {
        // Returns false when the key has never been written.
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        // Returns 0 when the key has never been written.
        return preferences.getInt(key, 0);
    }

    public String getServerUrl() {
        // Falls back to the built-in API base address when no server_url has been stored.
        return preferences.getString("server_url", "https://api.service.example/api/");
    }

    public String getString(String key) {
        // Returns an empty string for a missing key; the JSON config getters rely on this.
        return preferences.getString(key, "");
    }

    public Configuration.StaffModule getStaffConfig() {
        return new Gson().fromJson(getString("staff_config"), Configuration.StaffModule.class);
    }

    public Configuration.TimeClockModule getTimeClockConfig() {
        return new Gson().fromJson(getString("timeclock_config"), Configuration.TimeClockModule.class);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // later reads in this process see the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** As putString, but written to disk before it returns. */
    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** As putBoolean, but written to disk before it returns. */
    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    /** As remove, but written to disk before it returns. */
    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }

    public void removeKey(String key) {
        // Same as remove, including the asynchronous apply.
        remove(key);
    }
}

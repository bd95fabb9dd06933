/*
 * Base screen that gives its subclasses a loading dialog, language switching and shake-to-report.
 * Accelerometer readings feed a filtered change in acceleration magnitude; a strong enough jolt,
 * with the shake preference on and no report open, shows a ReportIssueDialog. Time-clock records
 * arriving through the view model's live data are written on an io thread to a CSV file, a JSON
 * file and a configuration JSON file in the external cache directory. Their paths pass through
 * static fields on ApiUrls to sendReportEmail, which attaches all three to a share chooser.
 * reportInProgress links these steps and stops a second dialog while one report is under way.
 */
package com.quavorio.individual.mobile_ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.component.LoadingDialog;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ApiUrls;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.ReportIssueDialog;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.OnLoadingListener;

import app.viewmodel.TimeClockViewModel2;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends BaseScreen implements SensorEventListener, OnLoadingListener, DialogCallback {
    ReportIssueDialog reportIssueDialog;
    private BroadcastReceiver languageReceiver;
    /**
     * filteredAcceleration is a decaying sum of magnitude changes, while currentAcceleration and
     * lastAcceleration hold the two latest magnitudes in m/s²; onCreate seeds them with 10 and
     * standard gravity.
     */
    private float filteredAcceleration;
    private float currentAcceleration;
    private float lastAcceleration;
    private LoadingDialog progressDialog;
    @Inject
    PreferenceStore preferences;
    private SensorManager sensorManager;
    private TimeClockViewModel2 viewModel;
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Set when the report dialog opens and cleared on cancel, on a cancelled activity result or
     * once the chooser is launched; while it is set, shakes are ignored.
     */
    private boolean reportInProgress = false;



    /**
     * Parses the Gson output back into a JSONArray and adds to each record whether its imageURI
     * file exists and its size, both from ImageFiles. Gson leaves out null fields by default, so a
     * record with a null imageURI has no such key, getString throws, and the method shows the
     * toast and returns null.
     */
    private String addImageDetails(String userDataString){
        try {
            JSONArray jsonArray = new JSONArray(userDataString);
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                rec.put("IsImageExisted", ImageFiles.clockInOutImageExists(rec.getString("imageURI")));
                rec.put("FileSize(KB)", ImageFiles.getClockInOutImageSize(rec.getString("imageURI")));

            }
            return jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Toasts need the main thread, and this runs on the io scheduler thread started by
            // exportData.
            runOnUiThread(() -> Toast.makeText(this, "Error parsing json", Toast.LENGTH_SHORT).show());
        }
        return null;
    }

    private void writeCsvFile(List<TimeClock> timeClockList){

        try {
            // getExternalCacheDir can return null, which throws here and is only printed by the
            // catch below.
            String csvfile = getExternalCacheDir().getAbsolutePath()+"/timeclockCSV.csv";
            // The path goes into a static field that sendReportEmail reads to attach the file; it
            // is set before the writer opens, so it holds this path even if writing fails later.
            ApiUrls.selectedEnvironment= csvfile;
            com.opencsv.ICSVWriter writer = new com.opencsv.CSVWriter(new FileWriter(csvfile));
            List<String[]> data = new ArrayList<>();

            // Sixteen columns: the first twelve must follow TimeClock.toStringArray order, the
            // last four come from lastColumnValues.
            String[] headers = {"UserGuid", "CompanyGuid", "TimeStamp","Latitude","Longitude",
                    "ProjectGuid","Remarks","OperationType","DeviceSerialNumber",
                    "TransactionId","UploadRequired","ImageURI","OSVersion","AppVersion",
                    "IsImageExisted","FileSize (KB)"};
            // OS release and app version code are the same for every row; slots 2 and 3 start as
            // false and 0.00 and are replaced for each record.
            String[] lastColumnValues = new String[]{Build.VERSION.RELEASE,
                    String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode),false + "","0.00"};
            data.add(headers);
            for (TimeClock timeClock : timeClockList){
                lastColumnValues[2] = ImageFiles.clockInOutImageExists(timeClock.imageURI) + "";
                lastColumnValues[3] = ImageFiles.getClockInOutImageSize(timeClock.imageURI);
                String[] finalValues = new String[headers.length];
                // With 16 headers, 16 - 4 = 12 values are copied from the record into columns 0 to
                // 11 and the four extra values into columns 12 to 15. Reusing lastColumnValues is
                // fine because each row gets its own copy.
                System.arraycopy(timeClock.toStringArray(), 0, finalValues, 0, finalValues.length - 4);
                System.arraycopy(lastColumnValues, 0, finalValues, finalValues.length - 4, lastColumnValues.length);
                data.add(finalValues);
            }

            // Writes the header row first, then one row per record in list order.
            writer.writeAll(data);

            writer.flush();
            writer.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Serializes the records with Gson, adds the image details through addImageDetails and writes
     * the result to timeclockJSON.json. If the cache directory is null, nothing is written and the
     * static path keeps its earlier value.
     */
    private void writeJsonFile(List<TimeClock> timeClockList){


        String jsonData = new Gson().toJson(timeClockList, ArrayList.class);


        if(getExternalCacheDir()!=null){
            String filename = getExternalCacheDir().getAbsolutePath()+"/timeclockJSON.json";
            try {
                FileWriter fileOutputStream = new FileWriter(filename);
                try {
                    ApiUrls.selectedActionsUrl = filename ;
                    fileOutputStream.write(addImageDetails(jsonData));
                    fileOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        // failure on close is ignored, the original error is rethrown
                    }
                    throw th;
                }
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not the JSON file was written, unless an unchecked error left this
        // method early.
        writeConfigFile();

    }

    private void writeConfigFile(){

        // Each non-null module is stored as a JSON string element, not a nested object, so readers
        // must parse every element again. Elements go in the order time clock, leave, payroll,
        // staff, and a missing module is skipped rather than written as null.
        JSONArray jsonArray = new JSONArray();
        if(preferences.getTimeClockConfig()!= null){
            Configuration.TimeClockModule timeClockModule = preferences.getTimeClockConfig();
            if(timeClockModule!= null) {
                jsonArray.put(new Gson().toJson(timeClockModule));
            }
        }

        if(preferences.getLeaveConfig()!= null){
            Configuration.LeaveModule leaveModule = preferences.getLeaveConfig();
            if(leaveModule!= null) {
                jsonArray.put(new Gson().toJson(leaveModule));
            }
        }

        if(preferences.getPayrollConfig()!= null){
            if(preferences.getPayrollConfig()!= null) {
                jsonArray.put(new Gson().toJson(preferences.getPayrollConfig()));
            }
        }

        if(preferences.getStaffConfig()!= null){
            if(preferences.getStaffConfig()!= null) {
                jsonArray.put(new Gson().toJson(preferences.getStaffConfig()));
            }
        }

        String jsonKey = jsonArray.toString();
        if(getExternalCacheDir()!=null){
            String filename = getExternalCacheDir().getAbsolutePath()+"/configJSON.json";
            try {
                FileWriter fileOutputStream = new FileWriter(filename);
                try {
                    // Read by sendReportEmail as the third attachment path.
                    ApiUrls.selectedAuthUrl = filename ;
                    fileOutputStream.write(jsonKey);
                    fileOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        // failure on close is ignored, the original error is rethrown
                    }
                    throw th;
                }
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Observable.create runs exportAndNotify only on subscription, so the file writing happens on
     * whatever scheduler exportData chooses.
     */
    private Observable<String> createExportObservable(List<TimeClock> timeClockList){
        return Observable.create(emitter -> {
            exportAndNotify(timeClockList, emitter);
        });
    }

    /**
     * Only SUCCESS with non-null data starts an export; LOADING shows the progress dialog and
     * ERROR hides it and shows the message.
     */
    private void handleExportState(Resource<List<TimeClock>> resource) {
        if (resource.status == ResourceStatus.ERROR) {
            hideProgress();
            AppUtils.showToast(BaseActivity.this,resource.message);
        } else if (resource.status == ResourceStatus.SUCCESS) {
            if(resource.data!=null) {
                try {
                    exportData(resource.data);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        } else if (resource.status == ResourceStatus.LOADING) {
            Log.i("Loading", "Loading");
            showProgress();
        }
    }

    /**
     * Writes the CSV first, then the JSON and config files, and emits one item that leads to
     * sendReportEmail. A failure is passed on as the exception's cause, not the exception itself.
     */
    private void exportAndNotify(List<TimeClock> timeClockList,ObservableEmitter emitter) {
        try {

            writeCsvFile(timeClockList);
            writeJsonFile(timeClockList);
            emitter.onNext("Success!");
        } catch (Exception e) {
            emitter.onError(e.getCause());
        }
    }

    /**
     * Builds a copy of the current configuration with the locale chosen from the pref_language
     * value and applies it to this activity's resources.
     */
    private void applyLanguage() {
        android.content.res.Configuration cfg = new android.content.res.Configuration(getResources().getConfiguration());
        if (preferences.getString("pref_language").equals(getString(R.string.english_language))) {
            cfg.locale = Locale.ENGLISH;
        } else if (preferences.getString("pref_language").equals(getString(R.string.traditional_chinese_language))) {
            // The traditional Chinese setting maps to TRADITIONAL_CHINESE; any other value keeps
            // the current locale.
            cfg.locale = Locale.TRADITIONAL_CHINESE;
        }
        getResources().updateConfiguration(cfg, getResources().getDisplayMetrics());
    }

    /**
     * Sends the three exported files through a SEND_MULTIPLE chooser and must run after
     * writeCsvFile and writeJsonFile have set the three ApiUrls paths.
     */
    private void sendReportEmail(){
        Intent emailIntent = new Intent("android.intent.action.SEND_MULTIPLE");

        String empName = "";

        if(preferences!=null&&preferences.getString(getString(R.string.user_Name))!=null){
            empName = preferences.getString(getString(R.string.user_Name));
        }

        emailIntent.setType("text/plain");
        emailIntent.putExtra("android.intent.extra.EMAIL" , new String[]{"mobile@vendor.example"});
        emailIntent.putExtra("android.intent.extra.SUBJECT" , "Issue Report from " + empName);
        emailIntent.putExtra("android.intent.extra.TEXT" , "Hello Example Team");
        // Value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
        // FileProvider URIs.
        emailIntent.setFlags(1);

        File transactionCsvPath = new File(ApiUrls.selectedEnvironment);
        File transactionJsonPath = new File(ApiUrls.selectedActionsUrl);
        File configAuthCsvPath = new File(ApiUrls.selectedAuthUrl);

        // FileProvider.getUriForFile needs an authority matching a configured provider and a file
        // under a path that provider exposes, otherwise it throws.
        Uri transactionCsv = FileProvider.getUriForFile(BaseActivity.this, "com.quavorio.individual.provider", transactionCsvPath);
        Uri transactionJson = FileProvider.getUriForFile(BaseActivity.this, "com.quavorio.individual.provider", transactionJsonPath);
        Uri configJson = FileProvider.getUriForFile(BaseActivity.this, "com.quavorio.individual.provider", configAuthCsvPath);

        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(transactionCsv);
        uris.add(transactionJson);
        uris.add(configJson);

        emailIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);

        // Progress and reportInProgress are cleared before the chooser opens, so the next shake
        // after returning can open a new report.
        hideProgress();
        reportInProgress = false;

        startActivityForResult(Intent.createChooser(emailIntent, "Send message"), 101);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result clears the flag, whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            reportInProgress = false;
        }
    }

    /**
     * subscribeOn puts the create block, and so all file writing, on the io scheduler; observeOn
     * delivers onNext and onError on the main thread, where the chooser and toasts must run.
     */
    private void exportData(List<TimeClock> data){
        showProgress();
         createExportObservable(data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        Toast.makeText(BaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A path that a failed writer left unset throws here; it is shown as an error.
                        try {
                            sendReportEmail();
                        } catch (RuntimeException e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Injection has to come before applyLanguage and the view model lookup, since both read
     * injected fields.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dagger.android.AndroidInjection.inject(this);
        applyLanguage();
        progressDialog = new LoadingDialog(this);
        // A Language.changed broadcast reapplies the locale and recreates the activity so its
        // views reload with the new resources.
        languageReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                applyLanguage();
                recreate();
            }
        };
        new IntentFilter().addAction("android.net.conn.CONNECTIVITY_CHANGE");
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TimeClockViewModel2.class);
        registerReceiver(this.languageReceiver, new IntentFilter("Language.changed"));
        // Starting at 10 means the first readings cannot trigger a report unless the magnitude
        // jumps by more than 3, because 10 × 0.9 = 9 and the threshold is 12.
        this.filteredAcceleration = 10.0f;
        this.currentAcceleration = 9.80665f;
        this.lastAcceleration = 9.80665f;
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);


        // Observing with this activity as lifecycle owner delivers states only while it is started
        // and removes the observer on destroy.
        viewModel.getTimeClockLiveData().observe(BaseActivity.this, this::handleExportState);

    }

    @Override
    public void onConfirm() {
        // Exports start only from handleExportState, when the live data observed in onCreate
        // reports SUCCESS.
        viewModel.loadConfiguration();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null reset keeps a second call from unregistering again; unregisterReceiver throws
        // for a receiver that is not registered, which is printed here.
        if (this.languageReceiver != null) {
            try {
                unregisterReceiver(this.languageReceiver);
                this.languageReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onFirstLoad() {
    }

    @Override
    protected void onPause() {
        // Listening stops while paused, so no report dialog can open behind another screen.
        this.sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        SensorManager sensorManager = this.sensorManager;
        // Sensor type 1 is the accelerometer and delay 3 is SENSOR_DELAY_NORMAL; the listener is
        // registered again on every resume.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 3);
        super.onResume();
    }

    // shake detection: low-pass filtered change of the acceleration magnitude
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0..2] are the x, y and z accelerations in m/s².
        float f = sensorEvent.values[0];
        float f2 = sensorEvent.values[1];
        float f3 = sensorEvent.values[2];
        this.lastAcceleration = this.currentAcceleration;
        this.currentAcceleration = (float) Math.sqrt((double) (f * f + f2 * f2 + f3 * f3));
        float f4 = this.filteredAcceleration;
        // At rest the magnitude stays near 9.81, the change is near 0, and the filtered value
        // decays by a tenth per event toward 0. A jolt from 9.8 to 22 adds 12.2, so from 0 the
        // value becomes 12.2 and passes 12.
        this.filteredAcceleration = (f4 * 0.9f) + (this.currentAcceleration - this.lastAcceleration);
        if (this.filteredAcceleration > 12.0f && this.preferences.getBoolean("shake_to_report") && !reportInProgress) {
            showShakeReportDialog();
        }
    }

    @Override
    public void onCancel(){
        // Cancelling the report dialog re-enables shake detection.
        reportInProgress = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    protected void onSessionEnd() {

    }

    /**
     * progressDialog is created in onCreate, so these must not run before it.
     */
    protected void showProgress() {
        progressDialog.show();
    }

    protected void hideProgress() {
        progressDialog.dismiss();
    }

    public void showShakeReportDialog() {
        // Set before showing, so sensor events arriving while the dialog is up do not open
        // another.
        reportInProgress = true;
        this.reportIssueDialog = new ReportIssueDialog(this,
                this, this, preferences.getBoolean("shake_to_report"));
        this.reportIssueDialog.show();
    }

    @Override
    public void onLoadingChanged(boolean z) {
        // Writes the same preference that onSensorChanged checks, so false turns shake detection
        // off.
        this.preferences.putBoolean("shake_to_report", z);
    }


}

/*
 * Reads a label and coordinates from the injected preference store, shows them in the toolbar and
 * under it, and places a marker there on a MapView. Because the map is a MapView and not a
 * fragment, every lifecycle callback of the activity is passed on to it, and its onCreate must run
 * before getMapAsync. Parse failures fall back to 0, so a missing position puts the marker at
 * latitude 0, longitude 0.
 */
package com.quavorio.individual.mobile_ui.component.geofence;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;

import javax.inject.Inject;

/**
 * Shows one position on a map with a marker. The callers hand over the position through the
 * preferences "location_label", "latitude" and "longitude".
 */
public class MapViewActivity extends BaseActivity {
    private static final float ZOOM = 16f;

    /**
     * Must be set before onCreate runs; it is package-private so the injector in this package can
     * assign it.
     */
    @Inject
    PreferenceStore prefs;

    private MapView mapView;

    /**
     * 0 for a value that is missing or not a number.
     */
    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            // Covers a null preference as well as text that is not a number.
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        TextView coordinatesText = findViewById(R.id.txt_map_coordinates);
        mapView = findViewById(R.id.map_view);

        final String label = prefs.getString("location_label");
        final double latitude = parseCoordinate(prefs.getString("latitude"));
        final double longitude = parseCoordinate(prefs.getString("longitude"));

        titleText.setText(label);
        coordinatesText.setText(getString(R.string.map_coordinates, String.valueOf(latitude), String.valueOf(longitude)));
        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appBar, this);

        // Hands the map the same bundle that onSaveInstanceState filled, so it can restore what it
        // stored there.
        mapView.onCreate(savedInstanceState);
        // The callback runs later, once the map is ready, and uses the values already parsed
        // above.
        mapView.getMapAsync(map -> {
            LatLng position = new LatLng(latitude, longitude);
            map.addMarker(new MarkerOptions().position(position).title(label));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
        });
        Log.i("MapView", label + " " + latitude + "," + longitude);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and resume are passed on after the activity's own; pause, stop and destroy are
        // passed on before it. This keeps the map active only while the activity is.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen with the slide-out transition instead of
            // the default one.
            ActivityUtils.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

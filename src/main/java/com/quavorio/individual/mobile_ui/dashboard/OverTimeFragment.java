/*
 * Shows the fixed widget_overtime layout and has no logic of its own.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavorio.individual.R;

import androidx.fragment.app.Fragment;

public class OverTimeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the fragment framework to add the returned view to
        // container, so it is not attached twice.
        return inflater.inflate(R.layout.widget_overtime, container, false);
    }
}

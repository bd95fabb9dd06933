/*
 * Fragment that only inflates the widget_out_colleague layout into its container without attaching
 * it; it keeps no state and fills no data into the views.
 */
package com.quavorio.individual.mobile_ui.dashboard.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavorio.individual.R;

public class LeaveColleagueFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_out_colleague, container, false);
    }

}

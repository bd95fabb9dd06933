/*
 * Fragment that inflates the widget_leave layout without attaching it to the container and returns
 * it as is, with no state or data binding.
 */
package com.quavorio.individual.mobile_ui.dashboard.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavorio.individual.R;

public class LeaveSummaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_leave, container, false);
    }
}

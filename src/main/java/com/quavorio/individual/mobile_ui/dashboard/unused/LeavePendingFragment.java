/*
 * Fragment whose whole job is inflating widget_pending_leave_request, unattached, into the given
 * container; it holds no state and binds nothing to the views.
 */
package com.quavorio.individual.mobile_ui.dashboard.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavorio.individual.R;

public class LeavePendingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_pending_leave_request, container, false);
    }

}

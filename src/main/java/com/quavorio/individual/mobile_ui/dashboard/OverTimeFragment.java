package com.quavorio.individual.mobile_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavorio.individual.R;

import d.k.a.d_2;

/**
 * Fragment showing the overtime dashboard widget layout; it holds no state of its own.
 */
public class OverTimeFragment extends d_2 {

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the host attaches the returned view itself.
        return inflater.inflate(R.layout.widget_overtime, container, false);
    }
}

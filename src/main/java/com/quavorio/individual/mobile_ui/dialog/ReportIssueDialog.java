/*
 * Bottom sheet with a switch and cancel/report buttons. Each switch toggle goes straight to the
 * OnLoadingListener, and either button dismisses the sheet and then calls the DialogCallback. Both
 * listeners are used without null checks, so callers must pass non-null ones.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;
import com.quavorio.individual.mobile_ui.listener.OnLoadingListener;

public class ReportIssueDialog extends BottomSheetDialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private DialogCallback listener;
    private OnLoadingListener presenter;

    public ReportIssueDialog(Context context, OnLoadingListener presenter,DialogCallback listener,boolean isChecked) {
        super(context);
        setContentView(R.layout.report_to_issue_dialog);

        this.listener=listener;
        this.presenter=presenter;

        Button cancel = (Button) findViewById(R.id.btn_cancel);
        Button confirm = (Button) findViewById(R.id.btn_report_to_issue);
        Switch sw = (Switch) findViewById(R.id.sw_report_to_issue);
        // The initial state is set before the listener is attached, so it does not trigger
        // onLoadingChanged.
        sw.setChecked(isChecked);
        sw.setOnCheckedChangeListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onLoadingChanged(isChecked);
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before the callback runs, so a callback that opens another dialog
        // does so after this one is closing.
        dismiss();
        switch(view.getId()) {
            case R.id.btn_cancel:
                listener.onCancel();
                break;
            case R.id.btn_report_to_issue:
                listener.onConfirm();
                break;
        }
    }
}

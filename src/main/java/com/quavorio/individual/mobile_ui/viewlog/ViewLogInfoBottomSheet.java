/*
 * Bottom sheet dialog that chooses its layout from its arguments. With both a title and a message
 * it shows an info layout holding those texts and a got-it action. Otherwise it shows a fixed
 * view-log layout with a cancel action. Either action only dismisses the dialog.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavorio.individual.R;

public class ViewLogInfoBottomSheet extends BottomSheetDialog {
	public ViewLogInfoBottomSheet(Context context, String title, String message) {
		super((Context) context);
		TextView tv_cancel;
		// If either the title or the message is null, the fixed layout is used, so a message
		// passed without a title is never shown.
		if (title != null && message != null) {
			setContentView(R.layout.layout_eleave_info);
			tv_cancel = findViewById(R.id.tv_got_it);
			TextView tv_title = findViewById(R.id.tv_title);
			TextView tv_message = findViewById(R.id.tv_message);
			tv_title.setText(title);
			tv_message.setText(message);
			tv_cancel.setOnClickListener(this::onGotItClicked);
		} else {
			setContentView(R.layout.layout_viewlog_bottomsheet_dialog);
			// Only the fixed layout explicitly allows dismissing the sheet by back press or an
			// outside touch.
			setCancelable(true);
			tv_cancel = findViewById(R.id.txt_cancel);
			tv_cancel.setOnClickListener(this::onCancelClicked);
		}
	}

	private void onGotItClicked(View view) {
		dismiss();
	}

	private void onCancelClicked(View view) {
		dismiss();
	}
}

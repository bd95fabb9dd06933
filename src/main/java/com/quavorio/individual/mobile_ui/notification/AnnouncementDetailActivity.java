/*
 * Shows one announcement from Intent extras: a title, an HTML body, an optional sender line and a
 * relative time. onCreate inflates the layout, injects, finds the views and sets up the toolbar
 * before bindIntentExtras writes into them. Leaving through the toolbar finishes with a
 * transition, and opens HomeActivity first when the boolean "load" extra is true.
 */
package com.quavorio.individual.mobile_ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.home.HomeActivity;

import dagger.android.AndroidInjection;

public class AnnouncementDetailActivity extends BaseActivity {

	TextView bodyText,timeAgoText,officeText,senderText;

	private void bindIntentExtras() {
		String bodyForHtml = getIntent().getStringExtra("body");
		// Html.fromHtml treats plain newlines as spaces, so each newline becomes <br>; a body such
		// as "Hi\nAll" then renders on two lines.
		String htmlFix = bodyForHtml.replace("\n", "<br>");
		officeText.setText(getIntent().getStringExtra("title"));
		bodyText.setText(Html.fromHtml(htmlFix));
		if(getIntent().getStringExtra("Sender") == null || getIntent().getStringExtra("Sender").isEmpty()) {
			// INVISIBLE rather than GONE, so the empty sender row still takes up its space in the
			// layout.
			senderText.setVisibility(View.INVISIBLE);
		}
		else
			senderText.setText(String.format(getResources().getString(R.string.sent_by_name), getIntent().getStringExtra("Sender")));
		// Without a date_added extra, the time view keeps its layout text.
		if (getIntent().getStringExtra("date_added") != null) {
			timeAgoText.setText(DateUtils.formatRelativeDate(getIntent().getStringExtra("date_added")));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announcement);
		AndroidInjection.inject(this);
		TextView titleText = findViewById(R.id.tv_title);
		bodyText = findViewById(R.id.tv_body);
		Toolbar toolbar = findViewById(R.id.toolbar);
		timeAgoText =  findViewById(R.id.tv_timeago);
		senderText = findViewById(R.id.tv_sender);
		officeText = findViewById(R.id.tv_office);
		ActivityUtils.setupToolbar(this, toolbar);
		bindIntentExtras();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// HomeActivity is started before this screen finishes, so closing it lands on
		// HomeActivity.
		if(getIntent().getBooleanExtra("load",false)){
			Intent intent = new Intent(AnnouncementDetailActivity.this, HomeActivity.class);
			startActivity(intent);
		}
		ActivityUtils.finishWithTransition(this);
		return super.onOptionsItemSelected(item);
	}
}

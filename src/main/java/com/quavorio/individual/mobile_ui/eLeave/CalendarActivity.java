/*
 * Lets the user pick a date range on a MaterialCalendarView and returns it to the caller. onCreate
 * sets up the views, then shows the start and end dates passed in the intent as "dd MMMM yyyy"
 * strings, moving the calendar to the start month and selecting the range. Selection callbacks
 * rewrite the start and end date labels. Save checks that no date or day label still reads the
 * noSelection text, then returns all four labels as strings in a RESULT_OK intent.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public class CalendarActivity extends BaseActivity implements View.OnClickListener, OnDateSelectedListener, OnRangeSelectedListener {

    AppBarLayout appBar;
    Toolbar toolbar;
    TextView titleText;
    TextView startDateText;
    TextView endDateText;
    TextView startDayText;
    TextView endDayText;
    MaterialCalendarView calendarView;
    Button saveButton;

    /**
     * Both extras must be in "dd MMMM yyyy" form with English month names; a ParseException is
     * printed and leaves the views as laid out.
     */
    private void showPreselectedDates() {
        try {
            Date start;
            Date end;
            SimpleDateFormat readFormatter = new SimpleDateFormat("dd MMMM yyyy",
                    Locale.US);
            String startDate = getIntent().getStringExtra("startDate");
            String endDate = getIntent().getStringExtra("endDate");

            start = readFormatter.parse(startDate);
            end = readFormatter.parse(endDate);
            startDateText.setText(DateUtils.formatLongDateValue(start));
            endDateText.setText(DateUtils.formatLongDateValue(end));
            // Year, month and day are formatted as strings and parsed back to ints for
            // CalendarDays.from; the calendar first moves to the start's month.
            calendarView.setCurrentDate(CalendarDays.from(Integer.parseInt(DateUtils.formatYear(start)), Integer.parseInt(DateUtils.formatMonthNumber(start)), Integer.parseInt(DateUtils.formatDayOfMonth(start))));
            calendarView.selectRange(
                    CalendarDays.from(Integer.parseInt(DateUtils.formatYear(start)), Integer.parseInt(DateUtils.formatMonthNumber(start)), Integer.parseInt(DateUtils.formatDayOfMonth(start))), CalendarDays.from(Integer.parseInt(DateUtils.formatYear(end)), Integer.parseInt(DateUtils.formatMonthNumber(end)), Integer.parseInt(DateUtils.formatDayOfMonth(end)))
            );
            // Labels are set again after selectRange, so they keep the long format even if
            // selection listeners rewrote them in between.
            startDateText.setText(DateUtils.formatLongDateValue(start));
            endDateText.setText(DateUtils.formatLongDateValue(end));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        calendarView = findViewById(R.id.calendar);
        appBar = findViewById(R.id.app_bar);
        endDayText = findViewById(R.id.tvEndDay);
        saveButton = findViewById(R.id.btnSaveDate);
        toolbar = findViewById(R.id.toolbar);
        endDateText = findViewById(R.id.tvCalendarEndDate);
        startDateText = findViewById(R.id.tvCalendarStartDate);
        titleText = findViewById(R.id.txt_toolbar_title);
        startDayText = findViewById(R.id.tvStartDay);

        calendarView.setOnRangeSelectedListener(this);
        calendarView.setOnDateChangedListener(this);
        saveButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.select_date));
        // Mode 3 is the widget's range selection mode, so taps pick a start and an end day.
        calendarView.setSelectionMode(3);
        // Month titles and weekday names come from string arrays, so they follow the app's
        // resources.
        calendarView.setTitleFormatter(new com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        calendarView.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        ViewUtils.setupToolbar(this, toolbar);
        ViewUtils.setConstraintHeaderLayout(appBar, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        dagger.android.AndroidInjection.inject(this);
        initViews();
        // showPreselectedDates needs the views found in initViews.
        showPreselectedDates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ViewUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // When a tap deselects a day, the calendar moves to it and selects it again, so one day
        // stays chosen; both labels then show it as a one-day range.
        if (!selected) {
            calendarView.setCurrentDate(date);
            calendarView.setSelectedDate(date);
        }
        // toLocalDate gives a LocalDate whose toString is ISO yyyy-MM-dd, the form passed to
        // formatDayMonthAbbrev.
        startDateText.setText(DateUtils.formatDayMonthAbbrev(CalendarDays.toLocalDate(date).toString()));
        endDateText.setText(DateUtils.formatDayMonthAbbrev(CalendarDays.toLocalDate(date).toString()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSaveDate) {
            // Each label is compared with the noSelection string; one still showing it blocks
            // saving with a toast, start checked before end.
            if (startDateText.getText().toString().equals(getResources().getString(R.string.noSelection)) || startDayText.getText().toString().equals(getResources().getString(R.string.noSelection))) {
                Toast.makeText(this, getResources().getString(R.string.please_select_start_date), Toast.LENGTH_SHORT).show();
            } else if (endDateText.getText().toString().equals(getResources().getString(R.string.noSelection)) || endDayText.getText().toString().equals(getResources().getString(R.string.noSelection))) {
                Toast.makeText(this, getResources().getString(R.string.please_select_end_date), Toast.LENGTH_SHORT).show();
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("startDate", startDateText.getText().toString());
                returnIntent.putExtra("endDate", endDateText.getText().toString());
                returnIntent.putExtra("startDay", startDayText.getText().toString());
                returnIntent.putExtra("endDay", endDayText.getText().toString());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {
        // The start label changes only when the first day is strictly before the last; the end
        // label changes whenever the widget holds any selected date.
        if (dates.get(0).isBefore(dates.get(dates.size() - 1))) {
            startDateText.setText(DateUtils.formatDayMonthAbbrev(CalendarDays.toLocalDate(dates.get(0)).toString()));
        }
        if (widget.getSelectedDates().size() > 0) {
            endDateText.setText(DateUtils.formatDayMonthAbbrev(CalendarDays.toLocalDate(dates.get(dates.size() - 1)).toString()));
        }

    }
}

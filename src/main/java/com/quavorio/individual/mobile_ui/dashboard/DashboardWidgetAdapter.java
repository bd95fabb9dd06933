/*
 * Drives a dashboard list in which each entry of the widget list becomes one card at the same
 * position, and every position is its own view type. The owning screen pushes data and loading
 * flags in through setters. Most setters store the value and call notifyItemChanged on each card
 * that reads it, and that card's bind method then shows a progress bar, the data, an empty message
 * or a not-fully-loaded message. Both onCreateViewHolder and onBindViewHolder look up the
 * WidgetType at the position to pick the layout, the holder and the bind method. Cards open other
 * screens through shared click listeners, and the last-pay card masks its amount until it is
 * tapped.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ClockOT;
import com.quavorio.individual.domain.model.ClockingGroupItem;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Leave;
import com.quavorio.individual.domain.model.LeaveExpiry;
import com.quavorio.individual.domain.model.Payroll;
import com.quavorio.individual.domain.model.PayrollNew;
import com.quavorio.individual.domain.model.UpcomingShift;
import com.quavorio.individual.mobile_ui.component.DotsIndicatorDecoration;
import com.quavorio.individual.mobile_ui.dashboard.leaves.LeaveExpiryAdapter;
import com.quavorio.individual.mobile_ui.dashboard.leaves.UpcomingLeaveAdapter;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarActivity;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;
import com.quavorio.individual.mobile_ui.roster.RosterActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds every card under the base ViewHolder type, so each bind method casts the holder to the
 * concrete class for the WidgetType it was dispatched on. The casts hold because creation and
 * binding both read the same list entry.
 */
public class DashboardWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card order on screen: position i shows widgets.get(i). The constructor replaces this empty
     * list with its argument, and the adapter keeps that same list object rather than a copy.
     */
    private ArrayList<WidgetType> widgets = new ArrayList<>();
    /**
     * Used for string resources, drawables, Glide loads, nested layout managers and starting the
     * screens that card links open. Card views themselves are inflated from the parent's context.
     */
    private Context context;
    /**
     * Read by three cards: upcoming shift, my upcoming leave and colleagues on leave. Null means
     * no data has arrived yet, which each of those cards shows as the not-fully-loaded message.
     */
    private UpcomingShift upcomingShift;
    /**
     * Null shows the not-fully-loaded message, an empty list shows the no-expiry message, and a
     * non-empty list fills the horizontal pager.
     */
    private List<LeaveExpiry> leaveExpiries;
    private ClockOT.OT accumulatedHours;
    /**
     * Stored together with the hours by setAccumulatedHours and used only for the month name in
     * that card's title.
     */
    private String language;
    /**
     * Also read by the lock and unlock handlers, so the masked and the revealed amount both use
     * the payroll most recently set here.
     */
    private PayrollNew lastPayroll;
    private ClockDataGroup clockData;
    /**
     * Only its upcomingPay string is read. The upcoming-pay card has no loading flag and switches
     * straight between the date and the status text.
     */
    private Payroll payroll;
    /**
     * Zero, the default before any setter call, shows the no-request view. A count of 1 picks the
     * singular pending text, and any other value picks the plural one.
     */
    private int pendingRequestCount;
    /**
     * While a loading flag is true, its card shows only the progress bar and ignores its data
     * field. upcomingShiftLoading governs the same three cards that read upcomingShift.
     */
    private boolean upcomingShiftLoading;
    private boolean lastPayLoading;
    private boolean accumulatedHourLoading;
    private boolean logDataLoading;
    private boolean leaveExpiryLoading;
    private boolean upcomingRequestLoading;
    /**
     * Owned by the adapter and refilled in place by setContacts. It is used only to find profile
     * pictures for colleague rows by matching user GUIDs.
     */
    private List<Contact> contacts = new ArrayList<>();

    /**
     * Created once per adapter and shared by every holder that uses them. Each method reference is
     * bound to this adapter and opens one screen through context.
     */
    private View.OnClickListener viewAllRequestsListener = this::openLeaveApproval;
    private View.OnClickListener applyLeaveListener = this::openApplyLeave;
    private View.OnClickListener payslipHistoryListener = this::openPayslipHistory;
    private View.OnClickListener rosterListener = this::openRoster;
    private View.OnClickListener leaveCalendarListener = this::openLeaveCalendar;
    private View.OnClickListener leaveHistoryListener = this::openLeaveHistory;


    /**
     * Takes the caller's list as the card order. From here on, positions and view types both
     * answer to that same list object.
     */
    public DashboardWidgetAdapter(Context context, ArrayList<WidgetType> widgetsArray) {
        this.context = context;
        this.widgets = widgetsArray;
    }


    /**
     * Returns the first index whose entry equals the given type, or -1 if the type is not in the
     * list. The setters use it so that a data change refreshes only the card concerned.
     */
    public int widgetPosition(WidgetType accumulatedType) {
       return widgets.indexOf(accumulatedType);
    }


    /**
     * Each loading setter below follows one pattern: store the flag, then notify the card that
     * reads it. The bind method chooses between the progress bar and the data from the flag's
     * value at rebind time.
     */
    public void setLogDataLoading(boolean logDataLoading) {
        this.logDataLoading = logDataLoading;

        int index = widgetPosition(WidgetType.LogDataWidget);
        notifyItemChanged(index);

    }

    public void setAccumulatedHourLoading(boolean accumulatedHourLoading) {
        this.accumulatedHourLoading = accumulatedHourLoading;

        int index = widgetPosition(WidgetType.AccumulatedHourWidget);
        notifyItemChanged(index);

    }

    public void setLastPayLoading(boolean lastPayLoading) {
        this.lastPayLoading = lastPayLoading;

        int index = widgetPosition(WidgetType.LastPayWidget);
        notifyItemChanged(index);

    }

    public void setLeaveExpiryLoading(boolean leaveExpiryLoading) {
        this.leaveExpiryLoading = leaveExpiryLoading;

        int index = widgetPosition(WidgetType.LeaveExpiryWidget);
        notifyItemChanged(index);

    }

    public void setUpcomingRequestLoading(boolean upcomingRequestLoading) {
        this.upcomingRequestLoading = upcomingRequestLoading;

        int index = widgetPosition(WidgetType.UpcomingRequestWidget);
        notifyItemChanged(index);

    }

    /**
     * Notifies three positions because the upcoming-shift, upcoming-leave and colleague-on-leave
     * cards all share this flag.
     */
    public void setUpcomingShiftLoading(boolean upcomingShiftLoading) {
        this.upcomingShiftLoading = upcomingShiftLoading;

        int index = widgetPosition(WidgetType.UpcomingShiftWidget);
        notifyItemChanged(index);
        int index2 = widgetPosition(WidgetType.UpcomingLeaveWidget);
        notifyItemChanged(index2);
        int index3 = widgetPosition(WidgetType.ColleagueOnLeaveWidget);
        notifyItemChanged(index3);

    }

    /**
     * Targets the same card as setLogDataLoading. That card shows at most the first two groups of
     * this data.
     */
    public void setClockData(ClockDataGroup clockData) {
        this.clockData = clockData;

        int index = widgetPosition(WidgetType.LogDataWidget);
        notifyItemChanged(index);

    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    /**
     * The language arrives with the hours, so the month name in the title changes language only
     * when new hours are set, not on a plain rebind.
     */
    public void setAccumulatedHours(ClockOT.OT data, String language) {
        this.language = language;
        this.accumulatedHours = data;

        int index = widgetPosition(WidgetType.AccumulatedHourWidget);
        notifyItemChanged(index);

    }

    /**
     * Returns the position itself, so every card has a distinct view type and onCreateViewHolder
     * receives the position as viewType and can read widgets.get(viewType). A holder built for one
     * position is recycled only into a card of that same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect, and a null argument makes addAll throw. No card is notified, so pictures change
     * only when colleague rows are next bound.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
    }

    /**
     * Rebinds the last-pay card. The masked amount and the lock handlers then use this payroll's
     * symbol and net.
     */
    public void setLastPay(PayrollNew payroll) {
        this.lastPayroll = payroll;

        int index = widgetPosition(WidgetType.LastPayWidget);
        notifyItemChanged(index);

    }

    /**
     * Rebinds the upcoming-pay card, which reads only payroll.upcomingPay.
     */
    public void setUpcomingPay(Payroll payroll) {
        this.payroll = payroll;

        int index = widgetPosition(WidgetType.UpcomingPayWidget);
        notifyItemChanged(index);

    }

    /**
     * Dispatches on the WidgetType stored at the position, which is the same check
     * onCreateViewHolder used. Each cast inside the bind methods therefore meets the holder class
     * created for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!widgets.isEmpty()) {
            if (widgets.get(position) == WidgetType.ColleagueOnLeaveWidget) {
                bindColleagueOnLeave(holder);

            } else if (widgets.get(position) == WidgetType.AccumulatedHourWidget) {
                bindAccumulatedHours(holder);

            } else if (widgets.get(position) == WidgetType.UpcomingShiftWidget) {
                bindUpcomingShift(holder);

            } else if (widgets.get(position) == WidgetType.LogDataWidget) {
                bindLogData(holder);

            } else if (widgets.get(position) == WidgetType.UpcomingLeaveWidget) {
                bindUpcomingLeave(holder);

            } else if (widgets.get(position) == WidgetType.UPDATE_STATUS) {
                bindUpdateStatus(holder);

            } else if (widgets.get(position) == WidgetType.LastPayWidget) {
                bindLastPay(holder);

            } else if (widgets.get(position) == WidgetType.UpcomingPayWidget) {
                bindUpcomingPay(holder);

            } else if (widgets.get(position) == WidgetType.UpcomingRequestWidget) {
                bindUpcomingRequest(holder);

            } else if (widgets.get(position) == WidgetType.LeaveExpiryWidget) {
                bindLeaveExpiry(holder);

            }

        }

    }



    /**
     * viewType is a position (see getItemViewType), so widgets.get(viewType) recovers the card
     * type and picks its layout and holder. Each layout is inflated with attachToRoot false
     * because RecyclerView attaches the returned view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (!widgets.isEmpty()) {
            if (widgets.get(viewType) == WidgetType.ColleagueOnLeaveWidget) {
                View   collegeOnLeaveWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_college_onleave, parent, false);
                viewHolder = new ColleagueOnLeaveViewHolder(collegeOnLeaveWidget);

            } else if (widgets.get(viewType) == WidgetType.AccumulatedHourWidget) {
                View   accumulatedHourWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_working_hours, parent, false);
                viewHolder = new AccumulatedHourViewHolder(accumulatedHourWidget);

            } else if (widgets.get(viewType) == WidgetType.UpcomingShiftWidget) {
                View upcomingShiftWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_upcoming_shift, parent, false);
                viewHolder = new UpcomingShiftViewHolder(upcomingShiftWidget);

            } else if (widgets.get(viewType) == WidgetType.LogDataWidget) {
                View   logDataWidget =  LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_clockdata, parent, false);
                viewHolder = new LogDataViewHolder(logDataWidget);

            } else if (widgets.get(viewType) == WidgetType.UpcomingLeaveWidget) {
                View upcomingLeaveWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_upcoming_leave, parent, false);
                viewHolder = new UpcomingLeaveViewHolder(upcomingLeaveWidget);

            } else if (widgets.get(viewType) == WidgetType.UPDATE_STATUS) {
                View   updateStatusWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_update_status_textlayout, parent, false);
                viewHolder = new UpdateStatusViewHolder(updateStatusWidget);

            } else if (widgets.get(viewType) == WidgetType.LastPayWidget) {
                View   mylastPay =  LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_mylast_pay, parent, false);
                viewHolder = new LastPayViewHolder(mylastPay);

            } else if (widgets.get(viewType) == WidgetType.UpcomingPayWidget) {
                View   mynextPay =  LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_mynextpay, parent, false);
                viewHolder = new UpcomingPayViewHolder(mynextPay);

            } else if (widgets.get(viewType) == WidgetType.UpcomingRequestWidget) {
                View   upcomingRequestWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_upcoming_request, parent, false);
                viewHolder = new UpcomingRequestViewHolder(upcomingRequestWidget);

            } else if (widgets.get(viewType) == WidgetType.LeaveExpiryWidget) {
                View leaveExpiryWidget = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_leave_expiry, parent, false);
                viewHolder = new LeaveExpiryViewHolder(leaveExpiryWidget);

            }

        }

        return viewHolder;
    }


    /**
     * Null and empty stay distinct here: bindLeaveExpiry treats null as not loaded and an empty
     * list as having no expiries.
     */
    public void setLeaveExpiries(List<LeaveExpiry> leaveExpiries) {
        this.leaveExpiries = leaveExpiries;

        int index = widgetPosition(WidgetType.LeaveExpiryWidget);
        notifyItemChanged(index);
    }

    /**
     * Rebinds only the pending-request card. The count alone decides between its singular, plural
     * and empty views.
     */
    public void setPendingRequestCount(int pendingRequestCount) {
        this.pendingRequestCount = pendingRequestCount;

        int index = widgetPosition(WidgetType.UpcomingRequestWidget);
        notifyItemChanged(index);

    }

    /**
     * Refreshes all three cards that read this object, so each redraws from the same snapshot.
     */
    public void setUpcomingShift(UpcomingShift upcomingShift) {
        this.upcomingShift = upcomingShift;

        int index = widgetPosition(WidgetType.UpcomingShiftWidget);
        notifyItemChanged(index);

        int index2 = widgetPosition(WidgetType.UpcomingLeaveWidget);
        notifyItemChanged(index2);

        int index3 = widgetPosition(WidgetType.ColleagueOnLeaveWidget);
        notifyItemChanged(index3);

    }

    /**
     * The pager, header and apply-leave link are looked up once here. bindLeaveExpiry only toggles
     * visibility and swaps the pager's adapter.
     */
    private class LeaveExpiryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView expiryList;
        TextView header;
        TextView applyLeave;
        TextView noLeaveExpiry;
        ProgressBar progressBar;

        public LeaveExpiryViewHolder(View itemView) {
            super(itemView);
            expiryList = itemView.findViewById(R.id.rc_leave_expiry);
            header= itemView.findViewById(R.id.tv_header_leave_expiry);
            applyLeave = itemView.findViewById(R.id.tv_apply_leave);
            noLeaveExpiry = itemView.findViewById(R.id.tv_no_leave_expiry);
            progressBar = itemView.findViewById(R.id.pb_leave_expiry);

            // Wired once at creation because the target screen does not depend on the bound data.
            applyLeave.setOnClickListener(applyLeaveListener);

            // A horizontal layout combined with the PagerSnapHelper below makes the expiry list
            // settle on one item per swipe.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false);
            expiryList.setLayoutManager(layoutManager);

            androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            snapHelper.attachToRecyclerView(expiryList);

            // The dots decoration is added once per holder, so rebinding with a new adapter does
            // not stack extra indicators.
            DotsIndicatorDecoration decoration = new DotsIndicatorDecoration();
            expiryList.addItemDecoration(decoration);


        }
    }

    /**
     * Its view-all link is wired at creation. The count, the pending text and the visibility are
     * filled in by bindUpcomingRequest.
     */
    public class UpcomingRequestViewHolder extends RecyclerView.ViewHolder {

        TextView requestCount;
        TextView noRequestData;
        ProgressBar progressBar;
        TextView pendingApprovalText;
        ConstraintLayout dataLayout;
        TextView viewAll;
        TextView header;

        public UpcomingRequestViewHolder(View itemView) {
            super(itemView);

            requestCount = (TextView) itemView.findViewById(R.id.tv_upcoming_request_count);
            noRequestData = (TextView) itemView.findViewById(R.id.tv_no_upcoming_request_data);
            progressBar =  (ProgressBar) itemView.findViewById(R.id.progress_bar);
            pendingApprovalText = (TextView)itemView.findViewById(R.id.tv_pending_approval);
            dataLayout =  (ConstraintLayout) itemView.findViewById(R.id.data_layout);
            viewAll = (TextView) itemView.findViewById(R.id.tv_view_all);
            header = itemView.findViewById(R.id.tv_widget_header_for_pending_approval);

            viewAll.setOnClickListener(viewAllRequestsListener);

        }
    }

    /**
     * Plain view lookups; bindUpcomingPay decides between the date views and the status text.
     */
    public class UpcomingPayViewHolder extends RecyclerView.ViewHolder {
        TextView payDate;
        TextView lastPayTime;
        TextView nextPayStatus;

        public UpcomingPayViewHolder(View itemView) {
            super(itemView);

            payDate = (TextView) itemView.findViewById(R.id.widget_upcoming_paydate);
            lastPayTime = (TextView) itemView.findViewById(R.id.last_paytime_textview);
            nextPayStatus = itemView.findViewById(R.id.next_paytime_status_textview);
        }
    }

    /**
     * Besides its views, carries isLocked, the per-card flag that the lock image toggles between
     * the masked and the real amount.
     */
    public class LastPayViewHolder extends RecyclerView.ViewHolder {
        TextView viewPayslipHistory;
        TextView lastPayStatus;
        TextView amount;
        TextView header;
        ImageView lockImage;
        ProgressBar progressBar;
        TextView lastPayTime;
         /**
          * True while the masked amount shows. lockLastPayAmount and a successful release-date
          * bind set it, unlockLastPayAmount clears it, and every lock tap reads it to choose the
          * next action.
          */
         boolean isLocked;

        public LastPayViewHolder(View itemView) {
            super(itemView);

            viewPayslipHistory = (TextView) itemView.findViewById(R.id.view_payslip_history);
            lastPayStatus = (TextView) itemView.findViewById(R.id.last_paytime_status_textview);
            amount = (TextView) itemView.findViewById(R.id.widget_lastpay_amt_txt);
            header = itemView.findViewById(R.id.widget_header_mylastpay);
            lockImage = itemView.findViewById(R.id.mylastpay_lock_imgv);
            progressBar = itemView.findViewById(R.id.progress_bar);
            lastPayTime = itemView.findViewById(R.id.last_paytime_textview);

            // Opens payslip history in every state of the card; no bind path hides or rewires this
            // link.
            viewPayslipHistory.setOnClickListener(payslipHistoryListener);

        }
    }

    /**
     * Holds the single timestamp line that bindUpdateStatus fills on every bind.
     */
    public class UpdateStatusViewHolder extends RecyclerView.ViewHolder {
        TextView updateTime;

        public UpdateStatusViewHolder(View itemView) {
            super(itemView);

            updateTime = (TextView)itemView.findViewById(R.id.update_time_tv);
        }
    }

    /**
     * The three OT rows are kept as layouts so that bindAccumulatedHours can show or hide each
     * label-and-value pair as one unit.
     */
    public class AccumulatedHourViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView totalHours;
        private TextView ot1Text;
        private TextView ot2Text;
        private TextView ot3Text;
        LinearLayout ot1Layout;
        LinearLayout ot2Layout;
        LinearLayout ot3Layout;
        private TextView noData;
        private ProgressBar progressBar;


        public AccumulatedHourViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.accumulated_hour_title_txt);
            totalHours = itemView.findViewById(R.id.total_workhour_tv);
            ot1Text = itemView.findViewById(R.id.ot1_tv);
            ot2Text = itemView.findViewById(R.id.ot2_tv);
            ot3Text = itemView.findViewById(R.id.ot3_tv);
            ot1Layout = itemView.findViewById(R.id.ot1_linearLayout);
            ot2Layout = itemView.findViewById(R.id.ot2_linearLayout);
            ot3Layout = itemView.findViewById(R.id.ot3_linearLayout);
            noData = itemView.findViewById(R.id.no_data);
            progressBar = itemView.findViewById(R.id.progress_bar);

        }
    }

    /**
     * Shows at most two colleagues, each in a fixed row layout backed by a ColleagueRowHolder.
     */
    public class ColleagueOnLeaveViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        /**
         * Field bag for one row's views, filled once in the constructor and written by
         * bindColleagueRow.
         */
        class ColleagueRowHolder {
            public CircularImageView profileImage;
            public TextView name;
            public TextView fromDay;
            public TextView fromDayName;
            public TextView fromDayTime;
            public TextView fromMonth;
            public TextView fromYear;
            public TextView toDay;
            public TextView toDayName;
            public TextView toDayTime;
            public TextView toMonth;
            public TextView toYear;
        }

        LinearLayout header;
        LinearLayout row1;
        LinearLayout row2;
        /**
         * rowLayouts and rowHolders are parallel: index i of one pairs with index i of the other,
         * which the lookup loop below relies on.
         */
        ArrayList<LinearLayout> rowLayouts = new ArrayList<>();
        ArrayList<ColleagueRowHolder> rowHolders = new ArrayList<>();
        ColleagueRowHolder row1Holder;
        ColleagueRowHolder row2Holder;
        TextView headerTitle;
        TextView viewLeave;
        ProgressBar progressBar;

        public ColleagueOnLeaveViewHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.colleague_onleave_data_status_tv);
            header = itemView.findViewById(R.id.colleague_onleave_header);
            row1 = itemView.findViewById(R.id.colleague_onleave_row1_id);
            row2 = itemView.findViewById(R.id.colleague_onleave_row2_id);
            headerTitle = itemView.findViewById(R.id.tv_header_upcoming_colleagues_on_leave);
            row1Holder = new ColleagueRowHolder();
            row2Holder = new ColleagueRowHolder();
            rowLayouts.add(row1);
            rowLayouts.add(row2);
            rowHolders.add(row1Holder);
            rowHolders.add(row2Holder);

            // Both rows reuse the same child ids, so each lookup starts from its own row layout.
            // Searching from itemView instead would return the first row's views for both holders.
            for (int i = 0; i < rowLayouts.size(); i++) {
                rowHolders.get(i).profileImage = rowLayouts.get(i).findViewById(R.id.colleague_profile_image);
                rowHolders.get(i).name = rowLayouts.get(i).findViewById(R.id.colleague_name_tv);
                rowHolders.get(i).fromDay = rowLayouts.get(i).findViewById(R.id.cl_from_day_tv);
                rowHolders.get(i).fromDayName = rowLayouts.get(i).findViewById(R.id.cl_from_dayname_tv);
                rowHolders.get(i).fromDayTime = rowLayouts.get(i).findViewById(R.id.cl_from_daytime_tv);
                rowHolders.get(i).fromMonth = (TextView) rowLayouts.get(i).findViewById(R.id.cl_from_month_tv);
                rowHolders.get(i).fromYear = (TextView) rowLayouts.get(i).findViewById(R.id.cl_from_year_tv);
                rowHolders.get(i).toDay = (TextView) rowLayouts.get(i).findViewById(R.id.cl_to_day_tv);
                rowHolders.get(i).toDayName = (TextView) rowLayouts.get(i).findViewById(R.id.cl_to_dayname_tv);
                rowHolders.get(i).toDayTime = (TextView) rowLayouts.get(i).findViewById(R.id.cl_to_daytime_tv);
                rowHolders.get(i).toMonth = (TextView) rowLayouts.get(i).findViewById(R.id.cl_to_month_tv);
                rowHolders.get(i).toYear = (TextView) rowLayouts.get(i).findViewById(R.id.cl_to_year_tv);
            }

            viewLeave = itemView.findViewById(R.id.view_leave_tv);
            progressBar = itemView.findViewById(R.id.progress_bar);

        }
    }

    /**
     * Only one shift is shown, so this holder has single day, month, time and name views.
     */
    public class UpcomingShiftViewHolder extends RecyclerView.ViewHolder {
        TextView viewRoster;
        TextView upcomingShiftLabel;
        LinearLayout shiftLayout;
        TextView statusText;
        TextView dayNumber;
        TextView dayName;
        TextView monthName;
        TextView shiftTime;
        TextView shiftName;
        ProgressBar progressBar;

        public UpcomingShiftViewHolder(View itemView) {
            super(itemView);

            viewRoster = itemView.findViewById(R.id.view_roster_tv);
            upcomingShiftLabel = itemView.findViewById(R.id.textlabel_upcommingshift);
            shiftLayout = itemView.findViewById(R.id.upcoming_shift_layout);
            statusText = itemView.findViewById(R.id.shift_data_status_tv);
            dayNumber = itemView.findViewById(R.id.day_no_txtv);
            dayName = itemView.findViewById(R.id.day_txtv);
            monthName = itemView.findViewById(R.id.month_txtv);
            shiftTime = itemView.findViewById(R.id.shift_time_tv);
            shiftName = itemView.findViewById(R.id.shift_name_tv);
            progressBar = itemView.findViewById(R.id.progress_bar);

        }
    }

    /**
     * Same horizontal pager setup as the leave-expiry card: one leave per swipe, with dots marking
     * the position.
     */
    public class UpcomingLeaveViewHolder extends RecyclerView.ViewHolder {
        RecyclerView leaveList;
        TextView statusText;
        TextView cancelLeave;
        ProgressBar progressBar;
        TextView header;

        public UpcomingLeaveViewHolder(View itemView) {
            super(itemView);

            leaveList = itemView.findViewById(R.id.upcomingleave_item_hor_rv);
            statusText = itemView.findViewById(R.id.upcoming_leave_datastatus_tv);
            cancelLeave = itemView.findViewById(R.id.cancelLeavetv);
            progressBar = itemView.findViewById(R.id.progress_bar);
            header = itemView.findViewById(R.id.tv_header_upcoming_leave);

            // Uses the adapter's context; the layout manager and snap helper are attached once per
            // holder, not on each bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL,false);
            leaveList.setLayoutManager(layoutManager);

            androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            snapHelper.attachToRecyclerView(leaveList);

            DotsIndicatorDecoration decoration = new DotsIndicatorDecoration();
            leaveList.addItemDecoration(decoration);

        }
    }

    /**
     * Shows at most two clock rows. bindLogData toggles the header and rows, and bindClockRow
     * writes each row's three columns.
     */
    public class LogDataViewHolder extends RecyclerView.ViewHolder {
        TextView noDataMessage;
        ProgressBar progressBar;
        LinearLayout headerLayout;
        TextView title;

        /**
         * Column views of one clock row, reached only through row1Holder and row2Holder.
         */
        private class ClockRowHolder {
            private TextView column1;
            private TextView column2;
            private TextView column3;
        }

        LinearLayout row1;
        LinearLayout row2;
        ClockRowHolder row1Holder;
        ClockRowHolder row2Holder;

        private LogDataViewHolder(View itemView) {
            super(itemView);

            noDataMessage = itemView.findViewById(R.id.no_clock_data_message_txtv);
            progressBar = itemView.findViewById(R.id.progress_bar);
            headerLayout = itemView.findViewById(R.id.header_linear_layout);
            title = itemView.findViewById(R.id.widget_title);
            row1 = itemView.findViewById(R.id.clock_data_row1);
            row2 = itemView.findViewById(R.id.clock_data_row2);
            row1Holder = new ClockRowHolder();
            // The rows share column ids, so each lookup starts from its own row layout to get
            // distinct views.
            row1Holder.column1 = row1.findViewById(R.id.column1);
            row1Holder.column2 = row1.findViewById(R.id.column2);
            row1Holder.column3 = row1.findViewById(R.id.column3);

            row2Holder = new ClockRowHolder();
            row2Holder.column1 = row2.findViewById(R.id.column1);
            row2Holder.column2 = row2.findViewById(R.id.column2);
            row2Holder.column3 = row2.findViewById(R.id.column3);

        }
    }

    /**
     * Decides whether a leave from..to still counts as upcoming by comparing calendar days with
     * today. A leave that starts and ends today returns false; otherwise the result is true only
     * when the end day is strictly after today. Example: yesterday to tomorrow gives true;
     * yesterday to today gives false because after is strict; today to today hits the explicit
     * false.
     */
    private boolean isUpcomingLeave(String from, String to){

        try{

            Date fromDate = DateUtils.parseIsoDate(from);
            Date toDate = DateUtils.parseIsoDate(to);

            // Today and both ends are formatted to day/month/year and parsed back. The strings
            // carry no time of day, so the checks below compare whole days.
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String todayDateString = dateFormat.format(date);

            Date today = DateUtils.parseSlashDate(todayDateString);
            Date _to = DateUtils.parseSlashDate(dateFormat.format(toDate));
            Date _from = DateUtils.parseSlashDate(dateFormat.format(fromDate));

            if (_from.equals(today) && _to.equals(today)){
                return false;
            }

            return _to.after(today);

        } catch (ParseException e){
            e.printStackTrace();
        }

        // Reached only when a parse fails, and such a leave is then left out of the upcoming list.
        return false;
    }

    /**
     * Each open method ignores the clicked view and starts one screen through the adapter's
     * context.
     */
    private void openLeaveApproval(View view){
        Intent intent = new Intent(context, LeaveApprovalActivity.class);
        context.startActivity(intent);
    }

    private void openApplyLeave(View view){
        Intent intent = new Intent(context, ELeaveActivity.class);
        context.startActivity(intent);
    }

    private void openPayslipHistory(View view){
        Intent intent = new Intent(context, PayslipHistoryActivity.class);
        context.startActivity(intent);
    }

    private void openRoster(View view){
        Intent intent = new Intent(context, RosterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The only launcher that adds an extra: a boolean true under the key "load".
     */
    private void openLeaveCalendar(View view){
        Intent intent = new Intent(context, LeaveCalendarActivity.class);
        intent.putExtra("load", true);
        context.startActivity(intent);
    }

    private void openLeaveHistory(View view){
        Intent intent = new Intent(context, LeaveHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Toggle driven by isLocked: a masked amount is revealed, and a revealed one is masked again
     * at once.
     */
    private void onLastPayLockClick(final LastPayViewHolder view, View v) {

        if (view.isLocked) {
            unlockLastPayAmount(view);
        } else{
            lockLastPayAmount(view);
        }

    }

    /**
     * Target of the delayed runnable posted by unlockLastPayAmount. It masks the amount whatever
     * state the card is in by then.
     */
    private void relockLastPay(final LastPayViewHolder viewHolder) {
        lockLastPayAmount(viewHolder);
    }

    /**
     * Sets isLocked first, then shows the masked amount formatted with the current payroll's
     * symbol and switches to the closed-lock icon.
     */
    private void lockLastPayAmount(final LastPayViewHolder viewHolder) {
        viewHolder.isLocked = true;
        viewHolder.amount.setText(context.getString(R.string.default_payslip_amount, lastPayroll.symbol));
        viewHolder.lockImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock_lock));
    }

    /**
     * Picks one of four states. Loading shows only the progress bar. An empty colleague list shows
     * the status text. Entries show the header and one or two rows and return early. No data shows
     * the not-fully-loaded text. Every path except the early return ends by hiding the header and
     * rows.
     */
    private void bindColleagueOnLeave(RecyclerView.ViewHolder holder){
        ColleagueOnLeaveViewHolder colleagueOnLeaveViewHolder = (ColleagueOnLeaveViewHolder) holder;
        // The header text comes from the enum's name field, not from a string resource.
        colleagueOnLeaveViewHolder.headerTitle.setText(WidgetType.ColleagueOnLeaveWidget.name);
        colleagueOnLeaveViewHolder.viewLeave.setOnClickListener(leaveCalendarListener);

        if (!upcomingShiftLoading){
            colleagueOnLeaveViewHolder.progressBar.setVisibility(View.GONE);

            if (upcomingShift != null && upcomingShift.colleagueLeaveList.isEmpty()) {
                colleagueOnLeaveViewHolder.statusText.setVisibility(View.VISIBLE);
            } else if (upcomingShift != null){
                colleagueOnLeaveViewHolder.statusText.setVisibility(View.GONE);
                colleagueOnLeaveViewHolder.viewLeave.setVisibility(View.VISIBLE);
                colleagueOnLeaveViewHolder.header.setVisibility(View.VISIBLE);
                // Both rows are hidden first and then reshown, so the number of visible rows
                // follows the list size even on a recycled holder.
                colleagueOnLeaveViewHolder.row1.setVisibility(View.GONE);
                colleagueOnLeaveViewHolder.row2.setVisibility(View.GONE);



                // One entry fills row1 only. Any larger list fills both rows from entries 0 and 1,
                // and further entries are not shown.
                if (upcomingShift != null && upcomingShift.colleagueLeaveList.size() == 1){
                    colleagueOnLeaveViewHolder.row1.setVisibility(View.VISIBLE);
                    bindColleagueRow(colleagueOnLeaveViewHolder.row1Holder, 0);
                } else {
                    colleagueOnLeaveViewHolder.row1.setVisibility(View.VISIBLE);
                    colleagueOnLeaveViewHolder.row2.setVisibility(View.VISIBLE);
                    bindColleagueRow(colleagueOnLeaveViewHolder.row1Holder, 0);
                    bindColleagueRow(colleagueOnLeaveViewHolder.row2Holder, 1);

                }

                // Rows stay visible; skip the hiding below
                return;

            } else {
                colleagueOnLeaveViewHolder.statusText.setVisibility(View.VISIBLE);
                colleagueOnLeaveViewHolder.statusText.setText(holder.itemView.getContext().getString(R.string.widget_not_fully_load));
            }

            // Reached only from the empty and not-loaded branches, since the data branch returns
            // before this line.
            colleagueOnLeaveViewHolder.viewLeave.setVisibility(View.GONE);

        } else {
            // The loading path hides the status text and the link, and the shared lines after the
            // if then hide the header and rows as well.
            colleagueOnLeaveViewHolder.statusText.setVisibility(View.GONE);
            colleagueOnLeaveViewHolder.viewLeave.setVisibility(View.GONE);

            colleagueOnLeaveViewHolder.progressBar.setVisibility(View.VISIBLE);
        }

        colleagueOnLeaveViewHolder.header.setVisibility(View.GONE);
        colleagueOnLeaveViewHolder.row1.setVisibility(View.GONE);
        colleagueOnLeaveViewHolder.row2.setVisibility(View.GONE);
    }

    /**
     * Fills one row from entry index of colleagueLeaveList: the name, a profile picture from the
     * matching contact, and the from and to dates split into day, weekday, month and year.
     */
    private void bindColleagueRow(final ColleagueOnLeaveViewHolder.ColleagueRowHolder holder, final int index) {

        holder.name.setText(upcomingShift.colleagueLeaveList.get(index).name);

        // Scans every contact. A match on user GUID starts a Glide load of that contact's
        // image_url into the row's image, with both source and resized data cached on disk and the
        // person icon shown until the image loads.
        if(contacts !=null && contacts.size()> 0){
            for(Contact contact: contacts){
                if(contact.userGUID.equals(upcomingShift.colleagueLeaveList.get(index).userGuid)){
                    com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(contact.image_url);
                    requestBuilder = requestBuilder.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.ic_person));
                    requestBuilder.into(holder.profileImage);
                }
            }
        }

        try {

            // Date parts use Locale.US, so weekday and month abbreviations stay in English
            // whatever the device language. "dd" pads single-digit days, so day 5 shows as 05.
            Date dateFrom = DateUtils.parseIsoDate(upcomingShift.colleagueLeaveList.get(index).from);

            String dayNo = new SimpleDateFormat("dd", Locale.US).format(dateFrom);
            String dayName = new SimpleDateFormat("EEE", Locale.US).format(dateFrom);
            String monthName = new SimpleDateFormat("MMM", Locale.US).format(dateFrom);
            String yearName = new SimpleDateFormat("yyyy", Locale.US).format(dateFrom);

            holder.fromDay.setText(dayNo);
            holder.fromDayName.setText(dayName);
            // The half-day marker fromHD is written as received, without any formatting.
            holder.fromDayTime.setText(upcomingShift.colleagueLeaveList.get(index).fromHD);
            holder.fromMonth.setText(monthName);
            holder.fromYear.setText(yearName);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Same split for the end date. A parse failure in either block skips only that block,
            // so the other end's fields are still filled.
            Date dateFrom = DateUtils.parseIsoDate(upcomingShift.colleagueLeaveList.get(index).to);

            String dayNo = new SimpleDateFormat("dd", Locale.US).format(dateFrom);
            String dayName = new SimpleDateFormat("EEE", Locale.US).format(dateFrom);
            String monthName = new SimpleDateFormat("MMM", Locale.US).format(dateFrom);
            String yearName = new SimpleDateFormat("yyyy", Locale.US).format(dateFrom);

            holder.toDay.setText(dayNo);
            holder.toDayName.setText(dayName);
            holder.toDayTime.setText(upcomingShift.colleagueLeaveList.get(index).toHD);
            holder.toMonth.setText(monthName);
            holder.toYear.setText(yearName);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * column1 gets the row date, column2 the clock-in time and column3 the clock-out time. A null
     * in or out record, or one with an empty time, shows "-".
     */
    private void bindClockRow(LogDataViewHolder.ClockRowHolder holder, ClockingGroupItem.ClockData clockInData, ClockingGroupItem.ClockData clockOutData, String date) {

        // A null or empty date leaves column1 untouched, and a date that cannot be split shows
        // "-".
        if (date != null && !date.isEmpty()) {
            String[] dateParts = DateUtils.splitDateParts(date);

            if (dateParts != null) {
                String tempUiTime = dateParts[0];
                String day = dateParts[1];
                String month = dateParts[2];
                String year = dateParts[3];
                holder.column1.setText(context.getString(R.string.clock_in_out_date, tempUiTime, day, month));

            } else {

                holder.column1.setText("-");
            }
        }

        // When the clock-in stamp splits, column1 is overwritten with the clock-in's own date
        // parts, so that record's date takes precedence over the row date. Column2 takes the
        // fourth split element.
        if (clockInData != null && clockInData.timeStamp != null && !clockInData.timeStamp.isEmpty()) {
            if (clockInData.timeStamp != null && !clockInData.timeStamp.isEmpty()) {
                String[] dateParts = DateUtils.splitDateParts(clockInData.timeStamp);

                if (dateParts != null) {
                    String tempUiTime = dateParts[0];
                    String day = dateParts[1];
                    String month = dateParts[2];
                    String year = dateParts[3];
                    holder.column1.setText(context.getString(R.string.clock_in_out_date, tempUiTime, day, month));
                    String timeStamp = dateParts[3];
                    holder.column2.setText(timeStamp);
                }
            }

        } else {
            holder.column2.setText("-");
        }

        // Only the fourth split element of the clock-out stamp is used, and it goes to column3.
        if (clockOutData != null && clockOutData.timeStamp != null && !clockOutData.timeStamp.isEmpty()) {
            if (clockOutData.timeStamp != null && !clockOutData.timeStamp.isEmpty()) {
                String[] dateParts = DateUtils.splitDateParts(clockOutData.timeStamp);
                Log.i("CK2", clockOutData.timeStamp);

                if (dateParts != null) {
                    String timeStamp = dateParts[3];
                    holder.column3.setText(timeStamp);
                }
            }

        } else {
            holder.column3.setText("-");
        }

    }

    /**
     * Sets a fresh listener on each bind, so the lambda holds the holder currently bound.
     * bindLastPay calls this only when the payroll has both a symbol and a net amount.
     */
    private void bindLastPayLockClick(final LastPayViewHolder viewHolder) {
        viewHolder.lockImage.setOnClickListener(v -> onLastPayLockClick(viewHolder, v));
    }

    /**
     * Shows the symbol and net through the payment_Amount string when a payroll is set, switches
     * to the open-lock icon and clears isLocked.
     */
    private void unlockLastPayAmount(final LastPayViewHolder viewHolder) {

        if(lastPayroll != null){
            viewHolder.amount.setText(context.getString(R.string.payment_Amount, lastPayroll.symbol, lastPayroll.net));
        }

        viewHolder.lockImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock_open));
        viewHolder.isLocked = false;

        // Hide the amount again after 10 seconds
        final Runnable r = () -> relockLastPay(viewHolder);
        // The no-argument Handler posts to the Looper of the thread that builds it. That is the
        // thread running the lock-image click, so relockLastPay later runs there with the same
        // holder.
        new Handler().postDelayed(r, 10000);
    }

    /**
     * Four states: loading shows the progress bar with the header kept INVISIBLE so it holds its
     * space; data shows up to two rows; an empty list shows the no-data message; null data shows
     * the not-fully-loaded text with the header removed.
     */
    private void bindLogData(RecyclerView.ViewHolder holder){

        if (!logDataLoading) {
            LogDataViewHolder logDataHolder = (LogDataViewHolder)holder;

            logDataHolder.title.setText(WidgetType.LogDataWidget.name);
            logDataHolder.progressBar.setVisibility(View.GONE);
            logDataHolder.headerLayout.setVisibility(View.VISIBLE);
            // Rows start hidden and are reshown one per entry, so a single entry leaves row2
            // hidden even on a holder that earlier showed two rows.
            logDataHolder.row1.setVisibility(View.GONE);
            logDataHolder.row2.setVisibility(View.GONE);

            if (clockData != null && clockData.clockingGroupItemArrayList.size() > 0) {
                logDataHolder.noDataMessage.setVisibility(View.GONE);
                // Stops at two entries because the layout has only two rows. Entry 0 binds row1
                // and entry 1 binds row2.
                for (int i = 0; i < clockData.clockingGroupItemArrayList.size() && i < 2; i++) {

                    ClockingGroupItem clockInData = clockData.clockingGroupItemArrayList.get(i);
                    ClockingGroupItem.ClockData clockIn = clockInData.clockDataIn;
                    ClockingGroupItem.ClockData clockOut = clockData.clockingGroupItemArrayList.get(i).clockDataOut;
                    String date = clockData.clockingGroupItemArrayList.get(i).date;

                    if (i == 0) {
                        logDataHolder.row1.setVisibility(View.VISIBLE);
                        bindClockRow(logDataHolder.row1Holder, clockIn, clockOut, date);

                    } else {
                        logDataHolder.row2.setVisibility(View.VISIBLE);
                        bindClockRow(logDataHolder.row2Holder, clockIn, clockOut, date);
                    }

                }

            } else if (clockData != null && clockData.clockingGroupItemArrayList.isEmpty()) {
                // An empty list shows the message under the header, which stays visible.
                logDataHolder.noDataMessage.setVisibility(View.VISIBLE);

            } else {
                // A null clockData means nothing has arrived yet, so the header is removed and the
                // message text is replaced.
                logDataHolder.noDataMessage.setVisibility(View.VISIBLE);
                logDataHolder.headerLayout.setVisibility(View.GONE);
                logDataHolder.noDataMessage.setText(holder.itemView.getContext().getResources().getString(R.string.widget_not_fully_load));
            }

        } else {
            LogDataViewHolder logDataHolder = (LogDataViewHolder)holder;
            logDataHolder.noDataMessage.setVisibility(View.GONE);
            logDataHolder.headerLayout.setVisibility(View.INVISIBLE);
            logDataHolder.row1.setVisibility(View.GONE);
            logDataHolder.row2.setVisibility(View.GONE);
            logDataHolder.progressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reads upcomingShift.myLeaveList but shows only the leaves that isUpcomingLeave accepts, at
     * most three, in list order.
     */
    private void bindUpcomingLeave(RecyclerView.ViewHolder holder){

        UpcomingLeaveViewHolder leaveViewHolder = (UpcomingLeaveViewHolder)holder;
        leaveViewHolder.header.setText(WidgetType.UpcomingLeaveWidget.name);
        RecyclerView leaveListRecyclerView =  leaveViewHolder.leaveList;

        if (!upcomingShiftLoading) {
            leaveViewHolder.progressBar.setVisibility(View.GONE);

            if (upcomingShift != null && !upcomingShift.myLeaveList.isEmpty()) {
                leaveListRecyclerView.setVisibility(View.VISIBLE);
                leaveViewHolder.cancelLeave.setVisibility(View.VISIBLE);
                leaveViewHolder.statusText.setVisibility(View.GONE);

                // Walks the list in order and stops once three leaves are kept; leaves that fail
                // the date check do not count. Example: with five leaves where the second has
                // already ended, leaves 1, 3 and 4 are kept, and the loop breaks when it reaches
                // leave 5.
                ArrayList<Leave> myLeaveModifiedList = new ArrayList<>();
                for (int i=0; i < upcomingShift.myLeaveList.size(); i++){

                    if (myLeaveModifiedList.size() < 3){
                        if (isUpcomingLeave(upcomingShift.myLeaveList.get(i).from, upcomingShift.myLeaveList.get(i).to)){
                            myLeaveModifiedList.add(upcomingShift.myLeaveList.get(i));
                        }
                    } else{
                        break;
                    }

                }

                // A new adapter is built on each bind, so the nested list always shows the latest
                // filtered leaves.
                UpcomingLeaveAdapter leaveAdapter =  new UpcomingLeaveAdapter(context, myLeaveModifiedList);

                leaveListRecyclerView.setAdapter(leaveAdapter);
                // The cancel link opens leave history rather than cancelling anything itself.
                leaveViewHolder.cancelLeave.setOnClickListener(leaveHistoryListener);

            } else if(upcomingShift != null && upcomingShift.myLeaveList.isEmpty()){
                // An empty list sets the no-upcoming-leave text explicitly, while a null
                // upcomingShift gets the not-fully-loaded text in the branch below.
                leaveListRecyclerView.setVisibility(View.GONE);
                leaveViewHolder.statusText.setText(holder.itemView.getContext().getString(R.string.no_upcoming_leave_data_available));
                leaveViewHolder.statusText.setVisibility(View.VISIBLE);
                leaveViewHolder.cancelLeave.setVisibility(View.GONE);

            } else {
                leaveListRecyclerView.setVisibility(View.GONE);
                leaveViewHolder.statusText.setText(holder.itemView.getContext().getString(R.string.widget_not_fully_load));
                leaveViewHolder.statusText.setVisibility(View.VISIBLE);
                leaveViewHolder.cancelLeave.setVisibility(View.GONE);

            }
        } else {
            // Loading hides the list, the status text and the link, leaving only the progress bar
            // visible.
            leaveListRecyclerView.setVisibility(View.GONE);
            leaveViewHolder.statusText.setVisibility(View.GONE);
            leaveViewHolder.progressBar.setVisibility(View.GONE);
            leaveViewHolder.cancelLeave.setVisibility(View.GONE);

            leaveViewHolder.progressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Shows only the first entry of upcomingShift.shifts. The loading, empty and null states
     * follow the same pattern as the other shift-based cards.
     */
    private void bindUpcomingShift(RecyclerView.ViewHolder holder){

        UpcomingShiftViewHolder shiftViewHolder = (UpcomingShiftViewHolder)holder;
        shiftViewHolder.upcomingShiftLabel.setText(WidgetType.UpcomingShiftWidget.name);
        shiftViewHolder.viewRoster.setOnClickListener(rosterListener);

        if (!upcomingShiftLoading) {
            shiftViewHolder.progressBar.setVisibility(View.GONE);

            if (upcomingShift != null && !upcomingShift.shifts.isEmpty()) {
                shiftViewHolder.statusText.setVisibility(View.GONE);
                shiftViewHolder.viewRoster.setVisibility(View.VISIBLE);
                shiftViewHolder.shiftLayout.setVisibility(View.VISIBLE);

                try {
                    // Date parts are formatted in Locale.US as a two-digit day, short weekday
                    // ("E") and short month. On a parse failure these three views keep their
                    // previous text, while the time and name below are still set.
                    Date date = DateUtils.parseIsoDate(upcomingShift.shifts.get(0).date);

                    String day = new SimpleDateFormat("dd", Locale.US).format(date);
                    String dayName = new SimpleDateFormat("E", Locale.US).format(date);
                    String month = new SimpleDateFormat("MMM", Locale.US).format(date);

                    shiftViewHolder.dayNumber.setText(day);
                    shiftViewHolder.dayName.setText(dayName);
                    shiftViewHolder.monthName.setText(month);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The time range is start and end joined with " - ", so start 09:00 and end 17:00
                // give "09:00 - 17:00".
                shiftViewHolder.shiftTime.setText(upcomingShift.shifts.get(0).startHM.concat(" - ").concat(upcomingShift.shifts.get(0).endHM));

                // An empty shift name shows the not-available string; otherwise the name is put
                // into the shift_name_with_name format string.
                if (upcomingShift.shifts.get(0).shiftName.isEmpty()) {
                    shiftViewHolder.shiftName.setText(context.getString(R.string.shift_name_NA));
                } else {
                    shiftViewHolder.shiftName.setText(String.format(context.getString(R.string.shift_name_with_name),upcomingShift.shifts.get(0).shiftName));
                }

            } else {
                // An empty shift list keeps the status text as it is, while null data replaces it
                // with the not-fully-loaded text. Both hide the shift details, and the roster link
                // is hidden after this if.
                if (upcomingShift != null && upcomingShift.shifts.isEmpty()) {
                    shiftViewHolder.shiftLayout.setVisibility(View.GONE);
                    shiftViewHolder.statusText.setVisibility(View.VISIBLE);

                } else {
                    shiftViewHolder.shiftLayout.setVisibility(View.GONE);
                    shiftViewHolder.statusText.setVisibility(View.VISIBLE);
                    shiftViewHolder.statusText.setText(holder.itemView.getContext().getString(R.string.widget_not_fully_load));
                }

                shiftViewHolder.viewRoster.setVisibility(View.GONE);
            }

        } else {
            // INVISIBLE rather than GONE keeps the shift block's layout space while the progress
            // bar shows.
            shiftViewHolder.shiftLayout.setVisibility(View.INVISIBLE);
            shiftViewHolder.statusText.setVisibility(View.GONE);
            shiftViewHolder.viewRoster.setVisibility(View.GONE);
            shiftViewHolder.progressBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * After the loading check, branches on leaveExpiries being null, non-empty or empty. The
     * header text comes from the enum's getName().
     */
    private void bindLeaveExpiry(RecyclerView.ViewHolder holder){

        if (!leaveExpiryLoading) {
            LeaveExpiryViewHolder expiryViewHolder = (LeaveExpiryViewHolder) holder;
            expiryViewHolder.progressBar.setVisibility(View.GONE);

            expiryViewHolder.header.setText(WidgetType.LeaveExpiryWidget.getName());

            if (leaveExpiries == null){
                expiryViewHolder.noLeaveExpiry.setText(holder.itemView.getContext().getString(R.string.widget_not_fully_load));
                expiryViewHolder.expiryList.setVisibility(View.GONE);
                expiryViewHolder.applyLeave.setVisibility(View.GONE);
                expiryViewHolder.noLeaveExpiry.setVisibility(View.VISIBLE);

            }else if(!leaveExpiries.isEmpty()){
                expiryViewHolder.noLeaveExpiry.setVisibility(View.GONE);
                expiryViewHolder.expiryList.setVisibility(View.VISIBLE);
                expiryViewHolder.applyLeave.setVisibility(View.VISIBLE);

                // A fresh LeaveExpiryAdapter wraps the current list on each bind.
                LeaveExpiryAdapter mAdapter = new LeaveExpiryAdapter(leaveExpiries);
                expiryViewHolder.expiryList.setAdapter(mAdapter);

            }else {
                expiryViewHolder.noLeaveExpiry.setVisibility(View.VISIBLE);
                expiryViewHolder.expiryList.setVisibility(View.GONE);
                expiryViewHolder.applyLeave.setVisibility(View.GONE);
            }

        } else {
            LeaveExpiryViewHolder expiryViewHolder = (LeaveExpiryViewHolder)holder;
            expiryViewHolder.progressBar.setVisibility(View.VISIBLE);
            expiryViewHolder.noLeaveExpiry.setVisibility(View.GONE);
            expiryViewHolder.expiryList.setVisibility(View.GONE);
            expiryViewHolder.applyLeave.setVisibility(View.GONE);

        }
    }

    /**
     * Loading shows only the progress bar. A loaded payroll with a non-empty ID shows the masked
     * amount and the release line, an empty ID shows the status text, and a null payroll shows the
     * not-fully-loaded text.
     */
    private void bindLastPay(RecyclerView.ViewHolder holder){


        LastPayViewHolder lastPayViewHolder = (LastPayViewHolder)holder;
        lastPayViewHolder.header.setText(WidgetType.LastPayWidget.name);

        if (!lastPayLoading) {
            lastPayViewHolder.progressBar.setVisibility(View.GONE);

            // A payroll with an empty ID is shown as having no payslip yet, not as missing data.
            if ((lastPayroll != null && !lastPayroll.ID.isEmpty())) {
                lastPayViewHolder.lastPayStatus.setVisibility(View.GONE);
                lastPayViewHolder.lockImage.setVisibility(View.VISIBLE);
                lastPayViewHolder.amount.setVisibility(View.VISIBLE);

                // The masked amount and the lock tap are set up only when both the symbol and the
                // net amount are non-empty.
                if (lastPayroll.symbol != null && !lastPayroll.symbol.isEmpty() &&
                        lastPayroll.net != null && !lastPayroll.net.isEmpty()){
                    lastPayViewHolder.amount.setText(context.getString(R.string.default_payslip_amount, lastPayroll.symbol));
                    bindLastPayLockClick(lastPayViewHolder);

                }

                // The release date is parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and shown as
                // day, full month name and year. A successful parse also marks the card locked, so
                // the first tap reveals the amount.
                if (!lastPayroll.releaseDate.isEmpty()) {
                    try {
                        Log.i("PayrollDate", lastPayroll.releaseDate);

                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(lastPayroll.releaseDate);
                        String day = new SimpleDateFormat("dd", Locale.US).format(date);
                        String monthName = new SimpleDateFormat("MMMM", Locale.US).format(date);
                        String yearName = new SimpleDateFormat("yyyy", Locale.US).format(date);
                        ((LastPayViewHolder) holder).isLocked = true;
                        ((LastPayViewHolder) holder).lastPayTime.setVisibility(View.VISIBLE);
                        ((LastPayViewHolder) holder).lastPayTime.setText(context.getString(R.string.last_payslip_received_on, day, monthName, yearName));

                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("Date parse error", String.valueOf(e.getMessage()));
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                } else {
                    lastPayViewHolder.lastPayTime.setVisibility(View.GONE);

                }

            } else if (lastPayroll != null && lastPayroll.ID.isEmpty()){
                // An empty ID hides the amount, the lock and the release line, and shows the
                // status text.
                lastPayViewHolder.lockImage.setVisibility(View.GONE);
                lastPayViewHolder.amount.setVisibility(View.GONE);
                lastPayViewHolder.lastPayTime.setVisibility(View.GONE);

                lastPayViewHolder.lastPayStatus.setVisibility(View.VISIBLE);

            } else {
                lastPayViewHolder.lockImage.setVisibility(View.GONE);
                lastPayViewHolder.amount.setVisibility(View.GONE);
                lastPayViewHolder.lastPayTime.setVisibility(View.GONE);
                lastPayViewHolder.lastPayStatus.setVisibility(View.VISIBLE);

                lastPayViewHolder.lastPayStatus.setText(holder.itemView.getContext().getString(R.string.widget_not_fully_load));

            }

        } else {
            lastPayViewHolder.lockImage.setVisibility(View.GONE);
            lastPayViewHolder.amount.setVisibility(View.GONE);
            lastPayViewHolder.lastPayTime.setVisibility(View.GONE);
            lastPayViewHolder.lastPayStatus.setVisibility(View.GONE);
            lastPayViewHolder.progressBar.setVisibility(View.VISIBLE);

        }


    }

    /**
     * No loading state: any payroll with a non-null upcomingPay shows the date views, and anything
     * else shows the status text.
     */
    private void bindUpcomingPay(RecyclerView.ViewHolder holder){

        if (payroll != null && payroll.upcomingPay != null) {
            ((UpcomingPayViewHolder) holder).nextPayStatus.setVisibility(View.GONE);
            ((UpcomingPayViewHolder) holder).payDate.setVisibility(View.VISIBLE);
            ((UpcomingPayViewHolder) holder).lastPayTime.setVisibility(View.VISIBLE);

            try {
                // upcomingPay is parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and becomes a
                // two-digit day, short month and year joined by spaces. On a parse failure the
                // date views are visible but keep their previous text.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(payroll.upcomingPay);

                String day = new SimpleDateFormat("dd", Locale.US).format(date);
                String monthName = new SimpleDateFormat("MMM", Locale.US).format(date);
                String yearName = new SimpleDateFormat("yyyy", Locale.US).format(date);

                ((UpcomingPayViewHolder) holder).payDate.setText(day + " " + monthName + " " + yearName);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            ((UpcomingPayViewHolder) holder).payDate.setVisibility(View.GONE);
            ((UpcomingPayViewHolder) holder).lastPayTime.setVisibility(View.GONE);
            ((UpcomingPayViewHolder) holder).nextPayStatus.setVisibility(View.VISIBLE);

        }

    }

    /**
     * After the loading check, the count alone picks the view: zero shows the no-request text, 1
     * the singular pending string, and anything else the plural one.
     */
    private void bindUpcomingRequest(RecyclerView.ViewHolder holder){

        if (!upcomingRequestLoading) {
            UpcomingRequestViewHolder viewHolder = (UpcomingRequestViewHolder) holder;
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.header.setText(WidgetType.UpcomingRequestWidget.name);

            if (pendingRequestCount != 0) {
                viewHolder.dataLayout.setVisibility(View.VISIBLE);
                viewHolder.requestCount.setText(String.valueOf(pendingRequestCount));

                // The count goes through ActivityUtils.formatColoredText with the pink colour
                // value, and the whole resource string is parsed with Html.fromHtml so its markup
                // takes effect in the text view.
                if (pendingRequestCount == 1) {
                    viewHolder.pendingApprovalText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.pending_approval_count, ActivityUtils.formatColoredText(pendingRequestCount, ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPink)))));
                } else {
                    viewHolder.pendingApprovalText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.pending_approval_multiple_count, ActivityUtils.formatColoredText(pendingRequestCount, ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPink)))));
                }

                viewHolder.requestCount.setVisibility(View.VISIBLE);
                viewHolder.noRequestData.setVisibility(View.GONE);
                viewHolder.viewAll.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dataLayout.setVisibility(View.GONE);
                viewHolder.noRequestData.setVisibility(View.VISIBLE);
                viewHolder.viewAll.setVisibility(View.GONE);
            }
        } else {
            // Loading hides the data, the empty text and the view-all link, leaving the progress
            // bar.
            UpcomingRequestViewHolder viewHolder = (UpcomingRequestViewHolder) holder;
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.viewAll.setVisibility(View.GONE);
            viewHolder.dataLayout.setVisibility(View.GONE);
            viewHolder.noRequestData.setVisibility(View.GONE);


        }
    }

    /**
     * The title names the current month from the device clock, not a month taken from the hours
     * data.
     */
    private void bindAccumulatedHours(RecyclerView.ViewHolder holder){
        SimpleDateFormat monthDateFormat;
        Date monthDate;

        // An exact match on "zh-CN" selects Chinese month names; every other language value, null
        // included, uses English.
        if ("zh-CN".equals(language)) {
            monthDateFormat = new SimpleDateFormat("MMMM", Locale.CHINESE);
            monthDate = new Date();
        } else {
            monthDateFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
            monthDate = new Date();
        }

        String monthName = monthDateFormat.format(monthDate);
        AccumulatedHourViewHolder hourViewHolder = (AccumulatedHourViewHolder)holder;

        // The " for " joiner is fixed English text even when the month name is Chinese.
        hourViewHolder.title.setText(WidgetType.AccumulatedHourWidget.getName().concat(" for ").concat(monthName));
        if (!accumulatedHourLoading) {
            hourViewHolder.progressBar.setVisibility(View.GONE);
            // The OT rows are shown first and hidden again when there is no data, so a rebind
            // after loading brings them back.
            hourViewHolder.ot1Layout.setVisibility(View.VISIBLE);
            hourViewHolder.ot2Layout.setVisibility(View.VISIBLE);
            hourViewHolder.ot3Layout.setVisibility(View.VISIBLE);

            // The values are written exactly as the data holds them, as strings, with no unit or
            // formatting added.
            if (accumulatedHours != null) {
                hourViewHolder.totalHours.setText(accumulatedHours.hourWorked);
                hourViewHolder.totalHours.setVisibility(View.VISIBLE);
                hourViewHolder.ot1Text.setText(accumulatedHours.OT1);
                hourViewHolder.ot2Text.setText(accumulatedHours.OT2);
                hourViewHolder.ot3Text.setText(accumulatedHours.OT3);

                hourViewHolder.noData.setVisibility(View.GONE);
            } else {
                hourViewHolder.totalHours.setVisibility(View.GONE);
                hourViewHolder.ot1Layout.setVisibility(View.GONE);
                hourViewHolder.ot2Layout.setVisibility(View.GONE);
                hourViewHolder.ot3Layout.setVisibility(View.GONE);

                hourViewHolder.noData.setVisibility(View.VISIBLE);
                hourViewHolder.noData.setText(holder.itemView.getContext().getString(R.string.widget_not_fully_load));

            }
        } else {
            hourViewHolder.progressBar.setVisibility(View.VISIBLE);
            hourViewHolder.noData.setVisibility(View.GONE);
            hourViewHolder.totalHours.setVisibility(View.GONE);
            hourViewHolder.ot1Layout.setVisibility(View.GONE);
            hourViewHolder.ot2Layout.setVisibility(View.GONE);
            hourViewHolder.ot3Layout.setVisibility(View.GONE);

        }
    }

    /**
     * Stamps the card with the time of this bind, not the time any data was fetched. This card has
     * no data field and no loading flag.
     */
    private void bindUpdateStatus(RecyclerView.ViewHolder holder){

        Date date = new Date();
        String updatedString = context.getString(R.string.dashboard_widget_updated_status);
        String dayNo = new SimpleDateFormat("dd", Locale.US).format(date);
        // The day is two digits in Locale.US, followed by DateUtils.getOrdinalSuffix for that
        // string and a space. Then come the full month name, a literal comma from the quoted ','
        // and a 12-hour hh:mm, all in the device locale.
        String suffixedDay =  dayNo + DateUtils.getOrdinalSuffix(dayNo) + " " + new SimpleDateFormat("MMMM ',' hh:mm ", Locale.getDefault()).format(date);
        // The AM/PM marker is taken in Locale.US and upper-cased, so it stays in English letters
        // whatever the device language.
        String timeFormat = new SimpleDateFormat("a", Locale.US).format(date).toUpperCase();

        UpdateStatusViewHolder  status = (UpdateStatusViewHolder)holder;
        // The update_timestamp string joins the updated label, the day-month-time text and the
        // marker.
        status.updateTime.setText(context.getString(R.string.update_timestamp, updatedString, suffixedDay, timeFormat));

    }

}

/*
 * Shows a scrolling payslip history where each row gives the year, month name, gross and net pay,
 * period and a download button. Tapping a row opens MyPayslipActivity with the payrun id, month
 * and year in the extras. The button either opens a payslip whose id is already in payrunGuids in
 * PayslipPdfViewActivity, or shows a spinner and hands the download to PayslipDownloadListener.
 * The per-item isDownloading flag keeps the spinner showing across rebinds until
 * onDownloadFinished clears it.
 */
package com.quavorio.individual.mobile_ui.payslip;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.PayslipHistoryItem;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

import app.viewmodel.PayslipViewModel;

import java.util.List;

public class PayslipHistoryAdapter extends RecyclerView.Adapter<PayslipHistoryAdapter.PayslipHistoryViewHolder> {

    /**
     * Backing rows, indexed by adapter position; each item also carries its own isDownloading
     * flag.
     */
    private List<PayslipHistoryItem> payslips;
    /**
     * Receives each download request along with the row's button, progress bar and context.
     */
    private PayslipDownloadListener downloadListener;
    /**
     * Payrun ids of payslips treated as already downloaded; membership picks the button icon and
     * whether a tap opens or downloads.
     */
    private List<String> payrunGuids;
    /**
     * Shown in place of an item's currency when that item has none.
     */
    private String defaultCurrency;


    public PayslipHistoryAdapter(List<PayslipHistoryItem> payslips, PayslipDownloadListener downloadListener, List<String> payrunGuids, String defaultCurrency) {
        this.payslips = payslips;
        this.downloadListener = downloadListener;
        this.payrunGuids = payrunGuids;
        this.defaultCurrency = defaultCurrency;
    }

    /**
     * Writes the flag into the item rather than the view, so a holder recycled onto this position
     * shows the same state.
     */
    private void setDownloading2(boolean downloading, int index) {
        payslips.get(index).setDownloading(downloading);
    }

    /**
     * Clears the row's flag, then rebinds every row so its icon is chosen again from payrunGuids.
     */
    public void onDownloadFinished(List<String> payrunGuids, int position) {
        setDownloading2(false, position);
        notifyDataSetChanged();
    }

    /**
     * Listeners capture position at bind time, so a tap acts on the item that was at that index
     * when the row was last bound.
     */
    @Override
    public void onBindViewHolder(PayslipHistoryViewHolder holder, int position) {

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(holder.itemView.getContext(), MyPayslipActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("payslip_payrunguid", payslips.get(position).payrunGUID);
                bundle.putInt("payslip_month", payslips.get(position).month);
                bundle.putInt("payslip_year", payslips.get(position).year);
                intent.putExtras(bundle);
                holder.itemView.getContext().startActivity(intent);
            }
        });

        // Show the  year and month names in this cell
        holder.yearText.setText(String.valueOf(payslips.get(position).year));

        // An item currency that is null or empty falls back to defaultCurrency, so an empty string
        // never reaches the amount text.
        String currencyName;
        if (payslips.get(position).currencyName != null && !payslips.get(position).currencyName.equalsIgnoreCase(""))
            currencyName = payslips.get(position).currencyName;
        else currencyName = defaultCurrency;

        holder.grossPayText.setText(holder.itemView.getContext().getString(R.string.payment_Amount, currencyName, payslips.get(position).gross));
        holder.netPayText.setText(holder.itemView.getContext().getString(R.string.payment_Amount, currencyName, payslips.get(position).netPay));
        holder.periodText.setText(holder.itemView.getContext().getString(R.string.pay_period, payslips.get(position).period));
        holder.dayMonthText.setText(DateUtils.getMonthName(payslips.get(position).month));
        // Called on every bind because a recycled holder keeps the spinner or icon state of
        // whichever row it showed before.
        updateDownloadState(payslips.get(position).isDownloading, holder, position);

        // Calling attach() replaces the button's download handler with one that opens the PDF
        // viewer for this row's payrun. The listener is passed to downloadPayslip along with the
        // button.
        PayslipClickListener payslipClickListener = new PayslipClickListener() {
            @Override
            public void attach() {
                holder.downloadButton.setOnClickListener(v -> viewPayslip(holder, position, v));
            }

            private void viewPayslip(PayslipHistoryViewHolder holder, int position, View view) {
                Toast.makeText(holder.itemView.getContext(), "viewpayslip", Toast.LENGTH_SHORT).show();
                // The viewer is given the payrun id only through this static setter, so it must be
                // set before the activity starts.
                PayslipViewModel.setSelectedPayslipId(payslips.get(position).payrunGUID);
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), PayslipPdfViewActivity.class));
            }
        };

        // Installs the default download handler on each bind, replacing any handler an earlier
        // attach() left on a recycled button.
        holder.downloadButton.setOnClickListener(v -> onDownloadClick(position, holder, payslipClickListener, v));

        // A year heading shows only on the first row and where the year differs from the previous
        // row. For years 2024, 2024, 2023 the heading shows, hides, then shows. The GONE branch is
        // needed to hide a heading left visible on a recycled holder.
        if (position == 0) {

            holder.yearText.setVisibility(View.VISIBLE);
        } else if (position > 0 && payslips.get(position).year != payslips.get(position - 1).year) {

            holder.yearText.setVisibility(View.VISIBLE);
        } else if (position > 0) {

            holder.yearText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the button is tapped.
     */
    private void onDownloadClick(int position, PayslipHistoryViewHolder holder, PayslipClickListener payslipClickListener, View view) {
        // Already downloaded payslips open directly, others start a download
        if (payrunGuids.contains(payslips.get(position).payrunGUID)) {
            PayslipViewModel.setSelectedPayslipId(payslips.get(position).payrunGUID);
            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), PayslipPdfViewActivity.class));
        } else {
            // The spinner is shown at once and the flag is stored in the item before the download
            // begins, so a rebind during the download still shows progress.
            updateDownloadState(true, holder, position);
            setDownloading2(true, position);
            downloadListener.downloadPayslip(position, payslips.get(position).url, holder.downloadButton, holder.downloadProgress, holder.itemView.getContext(), payslips.get(position).payrunGUID, payslipClickListener);
        }
    }

    @Override
    public PayslipHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payslip_history_item, parent, false);
        return new PayslipHistoryViewHolder(contactView);
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    /**
     * While downloading, the button is hidden with INVISIBLE, which keeps its space in the layout,
     * and it is disabled so a second tap cannot start another download. Otherwise, the icon is
     * ic_open_env when the row's payrun id is in payrunGuids and ic_file_download when it is not.
     */
    public void updateDownloadState(boolean downloading, PayslipHistoryViewHolder holder, int position) {

        Log.e("AAAA", ">>>" + position);
        if (downloading) {
            holder.downloadProgress.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.INVISIBLE);
            holder.downloadButton.setEnabled(false);
        } else {

            Log.e("NNNN", ">>>" + position + ">>" + payrunGuids.contains(payslips.get(position).payrunGUID));
            Drawable drawable = downloading ? null : payrunGuids.contains(payslips.get(position).payrunGUID) ? holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_open_env) : holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_file_download);
            holder.downloadProgress.setVisibility(View.INVISIBLE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setEnabled(true);
            holder.downloadButton.setImageDrawable(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return payslips.size();
    }

    /**
     * Caches the views of one row, looked up once by id in the payslip_history_item layout.
     */
    class PayslipHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView yearText;
        TextView grossPayText;
        TextView netPayText;
        ImageView downloadButton;
        TextView periodText;
        TextView dayMonthText;
        ProgressBar downloadProgress;
        LinearLayout itemLayout;

        public PayslipHistoryViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.payslip_history_layout);
            yearText = itemView.findViewById(R.id.payslip_history_year_tv);
            grossPayText = itemView.findViewById(R.id.payslip_history_grosspay_tv);
            netPayText = itemView.findViewById(R.id.payslip_history_netpay_tv);
            downloadButton = itemView.findViewById(R.id.payslip_downlodad_ib);
            downloadProgress = itemView.findViewById(R.id.payslip_download_pbar);
            dayMonthText = itemView.findViewById(R.id.payslip_day_month_tv);
            periodText = itemView.findViewById(R.id.payslip_period_tv);
        }

    }

}

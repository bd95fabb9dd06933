package com.quavorio.individual.mobile_ui.viewlog.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for ViewHolders in RecyclerView
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses must pass the inflated row view; bind later delegates to onBindContent for
     * content setup.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Run during execution of {@link #bind(int)}
     */
    protected abstract void onBindContent();

    /**
     * Run during execution of {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)}
     *
     * @param position position into {@link RecyclerView.Adapter}
     */
    public void bind(int position) {
        // Overrides that set content directly should still call super so onBindContent runs.
        onBindContent();
    }

}

/*
 * Binds each onboarding item's drawable, title and content into a page inflated from the landing
 * page layout. The list passed in is kept by reference, and getItemCount reports its size.
 */
package com.quavorio.individual.mobile_ui.landingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;

import java.util.ArrayList;

public class LandingPageAdapter extends RecyclerView.Adapter<LandingPageAdapter.ViewHolder> {

    private ArrayList<LandingPageItem> items;
    private Context context;

    /**
     * Looks up the three views once per inflated page so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView contentView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.landing_page_image);
            this.titleView = (TextView) view.findViewById(R.id.landing_page_title);
            this.contentView = (TextView) view.findViewById(R.id.landing_page_content);
        }
    }

    public LandingPageAdapter(Context context, ArrayList<LandingPageItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is always below getItemCount, so the list lookups stay in range; the drawable
        // is resolved through the stored context's resources on every bind.
        holder.imageView.setImageDrawable(context.getResources().getDrawable(this.items.get(position).imageResId));
        holder.titleView.setText(this.items.get(position).title);
        holder.contentView.setText(this.items.get(position).content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attach false lets the layout's size parameters apply while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.landing_page_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

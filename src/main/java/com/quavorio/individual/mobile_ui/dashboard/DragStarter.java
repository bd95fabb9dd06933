/*
 * Lets an adapter ask its host to begin dragging one row.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStarter {

    void startDrag(RecyclerView.ViewHolder viewHolder);
}

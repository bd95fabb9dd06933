/*
 * Shows a bottom sheet holding a RecyclerView backed by MoreOptionsAdapter, which receives the
 * given listener and list of keys unchanged. Rows are separated by vertical dividers.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.adapter.MoreOptionsAdapter;
import com.quavorio.individual.mobile_ui.dialog.callback.StringSelectListener;

import java.util.List;

public class FilterBottomSheet extends BottomSheetDialog {

    private RecyclerView recyclerView;
    private MoreOptionsAdapter adapter;

    public FilterBottomSheet(Context context, StringSelectListener listener, List<String> filteredKeys) {
        super(context);
        // Inflated without a parent, then set as the dialog's content, so the RecyclerView can be
        // looked up in it straight away.
        View contentView = getLayoutInflater().inflate(R.layout.bottomsheet_dialog_filter, null);
        setContentView(contentView);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.bottomSheet_recyclerview);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new MoreOptionsAdapter(getContext(), listener, filteredKeys);
        recyclerView.setAdapter(adapter);
    }

}

/*
 * Bottom-sheet dialog that lists the given items in a vertical RecyclerView through a
 * LeaveSummaryAdapter, sending row taps to the supplied listener. The constructor builds the
 * adapter and layout manager, then inflates the sheet and wires the list, so the dialog is
 * complete before show() is called.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.eLeave.adapter.LeaveSummaryAdapter;

import java.util.ArrayList;

public class YearPickerDialog extends BottomSheetDialog {
    private LeaveSummaryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Context context;
    private ArrayList<Object> items;

    /**
     * The items list is stored and shared with the adapter, not copied; LeaveSummaryActivity
     * passes its own year list here.
     */
    public YearPickerDialog(@NonNull Context context, LeaveSummaryAdapter.LeaveSummaryListener listener,ArrayList<Object>items) {
        super(context);
        this.context= context;
        this.items=items;
        adapter=new LeaveSummaryAdapter(items,listener);
        layoutManager=new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        this.setupRecyclerView();

    }

    /**
     * Reads adapter and layoutManager, so it has to run after both are assigned, which is why the
     * constructor calls it last.
     */
    private void setupRecyclerView() {
        View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null);
        this.setContentView(sheetView);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
    }
}

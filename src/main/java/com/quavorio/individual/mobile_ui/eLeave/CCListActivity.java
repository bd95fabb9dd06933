/*
 * Lets the user pick CC recipients from a list loaded through a view model, with a search box that
 * narrows the list by full name. The view model's LiveData feeds handleCcResult, which keeps the
 * full list, marks entries whose work email came in the intent, and gives the list plus a parallel
 * flag list to the adapter. Taps toggle membership in selectedCcs and flip the flag in whichever
 * flag list is shown, as filtering decides. Done returns the selected work emails through the
 * static callback, home returns null with false; callback is read without a check, so setCallback
 * has to run first.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.CC;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.eLeave.adapter.CcSelectAdapter;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.CreditCardViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

public class CCListActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    AppBarLayout appBar;
    ViewModelFactory viewModelFactory;
    private List<CC> allCcs;
    private RecyclerView recyclerView;
    private CcSelectAdapter adapter;
    private ProgressBar progressBar;
    private CreditCardViewModel viewModel;
    /**
     * Selected contacts in the order they were picked; Done returns their work emails in this
     * order.
     */
    List<CC> selectedCcs = new ArrayList<>();
    /**
     * True while the search text is non-empty; decides whether a row position refers to
     * filteredFlags or selectedFlags.
     */
    boolean filtering = false;
    /**
     * Parallel to allCcs once loaded: entry i tells whether allCcs.get(i) is selected.
     */
    private List<Boolean> selectedFlags = new ArrayList<>();
    List<CC> filteredCcs = new ArrayList<>();
    List<Boolean> filteredFlags = new ArrayList<>();
    ArrayList<String> preselectedEmails = new ArrayList<>();
    static SelectionListener callback;
    CcSelectAdapter.CcSelectListener itemClickListener = new CcSelectAdapter.CcSelectListener() {
        @Override
        public void onCcSelected(View v, int position, CC cc) {
            if (!selectedCcs.contains(cc)) {
                selectedCcs.add(cc);
                // List.set returns the previous flag, so the payload given to notifyItemChanged is
                // the old value. The position indexes the flag list being shown, which while
                // filtering is the filtered one.
                adapter.notifyItemChanged(position, (filtering ? filteredFlags : selectedFlags).set(position, true));
                AppUtils.showToast(CCListActivity.this, getString(R.string.added));
            } else {
                selectedCcs.remove(cc);
                adapter.notifyItemChanged(position, (filtering ? filteredFlags : selectedFlags).set(position, false));

            }
        }
    };

    private void handleCcResult(Resource<List<CC>> listResource) {
        if (listResource.status == ResourceStatus.ERROR) {
            // A message of "401" sends the user to sign in and signs out; any other error only
            // shows a toast.
            if (listResource.message != null && listResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                AppUtils.showToast(this, getString(R.string.something_went_wrong));
            }
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            // A SUCCESS with no data leaves the progress bar in place.
            if (listResource.data == null) return;
            showList();
            List<CC> data = listResource.data;
            // allCcs is set before applyInitialSelection, which passes this field to the adapter.
            allCcs = data;
            applyInitialSelection(data);
            Log.i("CC LIST", "Success");

        } else if (listResource.status == ResourceStatus.LOADING) {
            Log.i("CC LIST Loading", "Loading");

        }
    }

    public static void setCallback(SelectionListener listener) {
        callback = listener;
    }


    /**
     * Runs on every text change and rebuilds filteredCcs and filteredFlags from scratch.
     */
    private void filterCcs(String searchString) {
        Log.i("FILTER DATA", searchString);
        filteredCcs.clear();
        filteredFlags.clear();
        // Until the first SUCCESS, allCcs is null, so there is nothing to filter yet.
        if (allCcs == null) return;
        for (CC item : allCcs) {
            // Case-insensitive substring match on fullName: searching "an" matches both "Dan Lee"
            // and "ANNA".
            if (item.fullName.toLowerCase().contains(searchString.toLowerCase())) {
                filteredCcs.add(item);
                // Flags copy the current selection, so filtered rows show picks made before the
                // search.
                filteredFlags.add(selectedCcs.contains(item) ? true : false);

            }
        }
        if (searchString.length() > 0) {
            filtering = true;
            adapter.setItems(filteredCcs, filteredFlags);
        } else {
            filtering = false;
            // Search cleared: rebuild the full list's flags from the current selection
            for (int j = 0; j < allCcs.size(); j++) {
                // set, not add: selectedFlags already holds one entry per allCcs item from
                // applyInitialSelection.
                selectedFlags.set(j, (selectedCcs.contains(allCcs.get(j)) ? true : false));
            }
            adapter.setItems(allCcs, selectedFlags);
        }

    }

    /**
     * Builds selectedFlags parallel to allCc, true where the item's work email is in the intent's
     * CC_USER_EMAIL_LIST, and adds those items to selectedCcs. Without that extra every flag is
     * false and nothing is preselected.
     */
    private void applyInitialSelection(List<CC> allCc) {
        if (getIntent().getStringArrayListExtra("CC_USER_EMAIL_LIST") != null) {
            preselectedEmails = getIntent().getStringArrayListExtra("CC_USER_EMAIL_LIST");
            for (int i = 0; i < allCc.size(); i++) {
                selectedFlags.add(preselectedEmails.contains(allCc.get(i).workEmail) ? true : false);
                if (preselectedEmails.contains(allCc.get(i).workEmail)) {
                    selectedCcs.add(allCc.get(i));
                }
            }

        } else {
            for (CC item : allCc) {
                selectedFlags.add(false);
            }
        }
        adapter.setItems(allCcs, selectedFlags);
    }


    private void showList() {
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Has to run before the LiveData observer is attached, because handleCcResult uses adapter,
     * progressBar and recyclerView.
     */
    private void initViews() {
        adapter = new CcSelectAdapter();
        final TextView doneText;
        ImageView rightIcon;
        recyclerView = findViewById(R.id.ccList_recyclerview);
        appBar = findViewById(R.id.app_bar);
        rightIcon = findViewById(R.id.toolbar_right_icon);
        progressBar = findViewById(R.id.progressBar);
        EditText searchEdit = findViewById(R.id.cc_search_edt);
        doneText = findViewById(R.id.toolbar_right_text);
        // 1 is the vertical orientation constant of DividerItemDecoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        doneText.setVisibility(View.VISIBLE);
        doneText.setText(getString(R.string.done));
        // The list stays hidden behind the progress bar until the first successful result calls
        // showList.
        showLoading();
        adapter.setSelectListener(itemClickListener);
        doneText.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        doneText.setVisibility(View.VISIBLE);


        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTextView = findViewById(R.id.txt_toolbar_title);
        titleTextView.setText(getString(R.string.select_cc));
        ViewUtils.setupToolbar(this, toolbar);
        ViewUtils.setRelativeLayoutHeight(appBar, this);

    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_list);
        // Injection fills viewModelFactory, which the next line needs.
        dagger.android.AndroidInjection.inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreditCardViewModel.class);
        initViews();
        // Observing is tied to this activity's lifecycle, so results arrive only while it is
        // active.
        viewModel.getCreditCardLiveData().observe(this, listResource -> handleCcResult(listResource));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the home button reports no selection: a null list with false.
            callback.onSelectionChanged(null, false);
            this.finish();
            ViewUtils.applyFadeOutTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        filterCcs(editable.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_right_text) {
            ArrayList<String> selectedEmails = new ArrayList<>();
            // Collects work emails in selection order for the caller.
            for (int i = 0; i < selectedCcs.size(); i++) {
                selectedEmails.add(selectedCcs.get(i).workEmail);
            }
            callback.onSelectionChanged(selectedEmails, true);
            this.finish();
            ViewUtils.applyFadeOutTransition(this);
        }
    }
}

/*
 * Owns the favourites list and feeds it from FavouriteViewModel's LiveData. onCreate injects the
 * factory, and onCreateView builds the view model, a favourites-mode adapter and the observer.
 * Loads are then triggered by onResume, by the tab becoming visible and by a swipe. Each Resource
 * update drives the progress bar, the swipe spinner, the list and the empty message. A star tap
 * flows the other way: from the adapter through the listener to both view models.
 */
package com.quavorio.individual.mobile_ui.directory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.ContactViewModel2;
import app.viewmodel.FavouriteViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.List;

import javax.inject.Inject;

/**
 * The favourites tab of the directory: the contacts the user has starred (FavouriteViewModel),
 * reloaded each time the tab shows. Tapping a star removes that contact from the favourites and
 * clears its flag in the contact table, as the other tab does; tapping a row opens the contact's detail.
 */
public class ContactDirectoryFragment extends Fragment {

    /**
     * Package-private so ContactDirectoryFragmentInjector can assign it; must be set before
     * onCreateView builds the view model.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Null until onCreateView; the load triggers below check for that.
     */
    private FavouriteViewModel viewModel;
    private ContactAdapter contactAdapter;
    private RecyclerView contactRecyclerView;
    private ProgressBar loadingProgressBar;
    private TextView noFavouriteText;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ContactAdapter calls this after it has removed the row, so getItemCount() is the number
     * left; removing the last favourite shows the empty message at once, without waiting for a
     * reload.
     */
    private final FavouriteListener favouriteListener = new FavouriteListener() {
        @Override
        public void onFavouriteRemoved(Contact contact) {
            viewModel.removeFavourite(contact.userGUID);
            // ViewModelProviders scopes the model to this fragment, so the first tap creates
            // ContactViewModel2 and later taps get the same instance.
            ViewModelProviders.of(ContactDirectoryFragment.this, viewModelFactory).get(ContactViewModel2.class)
                    .setFavourite(contact.userGUID, false);
            showEmptyState(contactAdapter.getItemCount() == 0);
        }

        @Override
        public void onFavouriteAdded(Contact contact) {
            // Every row here is already a favourite.
        }
    };

    private final ContactClickListener contactClickListener = (userGuid, isFavourite) -> openContactDetail(userGuid, isFavourite);

    public ContactDirectoryFragment() {
        // Required empty public constructor
    }

    public static ContactDirectoryFragment newInstance() {
        return new ContactDirectoryFragment();
    }

    private void openContactDetail(String userGuid, boolean isFavourite) {
        Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
        // The key names are the contract with the detail screen and must change together with it.
        intent.putExtra("userguid", userGuid);
        intent.putExtra("isFavourite", isFavourite);
        startActivity(intent);
    }

    private void onFavouritesChanged(Resource<List<Contact>> resource) {
        // LOADING leaves the list as it is, so the old rows stay visible under the progress bar.
        if (resource.status == ResourceStatus.LOADING) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else if (resource.status == ResourceStatus.ERROR) {
            Log.e("Favourite Contacts", "Error " + resource.message);
            loadingProgressBar.setVisibility(View.INVISIBLE);
            // Both end states must stop the spinner, or one started by a swipe would keep turning.
            swipeRefreshLayout.setRefreshing(false);
        } else if (resource.status == ResourceStatus.SUCCESS) {
            loadingProgressBar.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            if (resource.data != null) {
                // A null GUID means no row is moved to the top and every star stays shown.
                contactAdapter.setContacts(resource.data, null);
                showEmptyState(resource.data.isEmpty());
            }
        }
    }

    private void showEmptyState(boolean empty) {
        noFavouriteText.setVisibility(empty ? View.VISIBLE : View.GONE);
        contactRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before onCreateView reads viewModelFactory; with no activity
        // attached, the field stays unset.
        super.onCreate(savedInstanceState);
        // Member injection through the application's fragment injector
        if (getActivity() != null) {
            ((QuavoRioIndividualApplication) getActivity().getApplication())
                    .getSupportFragmentInjector()
                    .inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the fragment, so the same FavouriteViewModel and its LiveData survive a view
        // rebuild.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavouriteViewModel.class);
        View view = inflater.inflate(R.layout.fragment_contact_directory, container, false);

        contactRecyclerView = view.findViewById(R.id.contact_recycler_view);
        loadingProgressBar = view.findViewById(R.id.loading_progressbar);
        noFavouriteText = view.findViewById(R.id.no_favourite_tv);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);

        // False selects favourites mode: filled stars, and a star tap removes the row.
        contactAdapter = new ContactAdapter(getActivity(), favouriteListener, contactClickListener, false);
        contactRecyclerView.setAdapter(contactAdapter);
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(() -> viewModel.loadFavourites());

        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // rebuilt view does not get two.
        viewModel.getContactsLiveData().observe(getViewLifecycleOwner(), this::onFavouritesChanged);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.loadFavourites();
        }
    }

    /**
     * The directory's pager keeps both tabs resumed, so a favourite starred on the other tab is
     * picked up when this tab is brought into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, hence the null check; in that case the first
        // load comes from onResume.
        if (isVisibleToUser && viewModel != null) {
            viewModel.loadFavourites();
        }
    }
}

/*
 * Shows the directory's contact list with search, swipe-to-refresh and favourite toggling, all
 * driven by ContactViewModel2. onCreate injects the view-model factory, then onCreateView builds
 * the view model, registers observers on its session, staff-image and contact streams, and
 * attaches the adapter; onResume requests the session again each time the page returns. The
 * session observer stores the current user's guid, and both list streams refill the shared
 * contacts list in place and hand it to the adapter with that guid. Search text filters the local
 * list without going back to the view model, and row taps open ContactDetailActivity.
 */
package com.quavorio.individual.mobile_ui.directory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import androidx.fragment.app.Fragment;

import app.viewmodel.ContactViewModel2;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsFragment extends Fragment {

    private ContactAdapter contactAdapter;

    private ProgressBar loadingProgressBar;

    private ContactViewModel2 contactsViewModel;

    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView contactRecyclerView;

    /**
     * Null until the session observer sees a SUCCESS carrying data; handed to the adapter
     * alongside each full list.
     */
    private String currentUserGuid;

    /**
     * Working copy filled by both list observers and read by filterContacts; the same instance is
     * given to the adapter, and it is cleared and refilled, never reassigned.
     */
    private List<Contact> contacts = new ArrayList<>();

    /**
     * Package-private so ContactsFragmentInjector can assign it; must be set before onCreateView builds the
     * view model.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Only afterTextChanged does work, receiving the whole current text so each edit refilters
     * from the full list.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            filterContacts(editable.toString());
        }
    };

    /**
     * Each row callback first writes the new flag through setFavourite, then makes a second
     * view-model call with the contact or its guid.
     */
    private FavouriteListener contactActionListener = new FavouriteListener() {
        @Override
        public void onFavouriteRemoved(Contact contact) {
            contactsViewModel.setFavourite(contact.userGUID, false);
            contactsViewModel.searchContacts(contact.userGUID);
        }

        @Override
        public void onFavouriteAdded(Contact contact) {
            contactsViewModel.setFavourite(contact.userGUID, true);
            contactsViewModel.toggleFavourite(contact);
        }
    };

    private ContactClickListener contactClickListener = new ContactClickListener() {
        @Override
        public void onClick(String userGuid, boolean isFavourite) {
            openContactDetail(userGuid, isFavourite);
        }
    };

    /**
     * The guid travels under the "userguid" extra and the flag under "isFavourite".
     */
    private void openContactDetail(String userGuid, boolean isFavourite) {
        Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
        intent.putExtra("userguid", userGuid);
        intent.putExtra("isFavourite", isFavourite);
        startActivity(intent);
    }

    /**
     * Swipe handler; the refresh indicator is stopped later by onContactsUpdated on SUCCESS or
     * ERROR, not here.
     */
    private void refreshContacts() {
        contactsViewModel.loadFavourites();
        Toast.makeText(getActivity(), "Refreshing....", Toast.LENGTH_SHORT).show();
    }

    public ContactsFragment() {
        // Required empty public constructor
    }


    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Member injection through the application's fragment injector
        if (getActivity() != null) {
            ((QuavoRioIndividualApplication) getActivity().getApplication())
                    .getSupportFragmentInjector()
                    .inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        // Scoped to this fragment, so the same view model outlives view recreation; it needs
        // viewModelFactory, which only the injection in onCreate supplies.
        contactsViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(ContactViewModel2.class);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_directory_fragment, container, false);

        contactRecyclerView = view.findViewById(R.id.contact_recycler_view);
        EditText searchEditText = view.findViewById(R.id.contact_search_edt);

        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loading_progressbar);
        contactRecyclerView = (RecyclerView) view.findViewById(R.id.contact_recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);

        // Observers go in before setupRecyclerView creates contactAdapter, which the callbacks
        // dereference; this holds because LiveData delivers only once the view lifecycle is
        // started, after onCreateView returns. swipeRefreshLayout must already be looked up so the
        // refresh listener can be attached.
        observeViewModel();
        setupRecyclerView();
        searchEditText.addTextChangedListener(searchTextWatcher);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Null only if onCreateView has not run; the session result arrives through
        // onSessionChanged.
        if (contactsViewModel != null) {
            contactsViewModel.loadSession();
        }
    }

    /**
     * ERROR and LOADING are only logged; a SUCCESS with null data leaves the previous guid in
     * place.
     */
    private void onSessionChanged(Resource<Session> sessionResource) {
        if (sessionResource.status == ResourceStatus.ERROR) {
            Log.e("Read session", "Error");
        } else if (sessionResource.status == ResourceStatus.LOADING) {
            Log.i("Read Session", "Loading");
        } else if (sessionResource.status == ResourceStatus.SUCCESS && sessionResource.data!= null) {
            this.currentUserGuid = sessionResource.data.userGUID;
        }
    }

    /**
     * Unlike onContactsUpdated, SUCCESS here also swaps the spinner for the list, but leaves the
     * swipe indicator alone and shows no toast; SUCCESS with null data is ignored.
     */
    private void onContactsCached(Resource<List<Contact>> favResource) {
        if (favResource.status == ResourceStatus.ERROR) {
            Log.e("Cache Contact List", "Error");
        } else if (favResource.status == ResourceStatus.LOADING) {
            Log.i("Cache Contact List", "Loading");
        } else if (favResource.status == ResourceStatus.SUCCESS && favResource.data != null) {
            contacts.clear();
            contacts.addAll(favResource.data);
            contactAdapter.setContacts(contacts, this.currentUserGuid);
            showList();
        }
    }


    /**
     * Case-insensitive substring match on fullName, e.g. "an" keeps "Anna" and "Dan". An empty
     * keyword keeps everyone because contains("") is true, and only then is currentUserGuid passed
     * to the adapter; any non-empty search passes null instead.
     */
    private void filterContacts(String keyword) {
        List<Contact> filteredList = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (contact.fullName.toLowerCase().contains(keyword.toLowerCase()))
                    filteredList.add(contact);
            }
        }
        contactAdapter.updateContacts(filteredList, (keyword.length() > 0 ? null : this.currentUserGuid));
    }

    /**
     * Stream behind the swipe refresh: LOADING hides the list behind the spinner, SUCCESS refills
     * the list and stops the indicator, ERROR restores the list after 500 ms.
     */
    private void onContactsUpdated(Resource<List<Contact>> listResource) {
        if (listResource.status == ResourceStatus.ERROR) {
            // After a short delay the refresh indicator and spinner are cleared and the error is
            // reported.
            new Handler().postDelayed(() -> {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showList();
                Toast.makeText(loadingProgressBar.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }, 500);
        } else if (listResource.status == ResourceStatus.LOADING) {
            showLoading();
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            // With null data on SUCCESS the old list stays, but the toast and the indicator reset
            // still happen.
            if (listResource.data != null) {
                contacts.clear();
                contacts.addAll(listResource.data);
                contactAdapter.setContacts(contacts, currentUserGuid);
            }
            Toast.makeText(getActivity(), "Contacts Data Updated", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void observeViewModel() {
        contactsViewModel.getSessionLiveData().observe(getViewLifecycleOwner(), sessionResource -> onSessionChanged(sessionResource));
        contactsViewModel.getStaffImagesLiveData()
                .observe(getViewLifecycleOwner(), listResource -> {
                    onContactsUpdated(listResource);
                });

        contactsViewModel.getContactsLiveData()
                .observe(getViewLifecycleOwner(), favResource -> {
                    onContactsCached(favResource);
                });

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this::refreshContacts);
        }

    }


    /**
     * GONE lets the spinner take the list's space, while showList uses INVISIBLE so the hidden
     * spinner keeps its layout slot.
     */
    private void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        contactRecyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        loadingProgressBar.setVisibility(View.INVISIBLE);
        contactRecyclerView.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        // Created once per view and given the row-level favourite and click listeners defined
        // above.
        contactAdapter = new ContactAdapter(this.getActivity(), contactActionListener, contactClickListener, true);
        contactRecyclerView.setAdapter(contactAdapter);
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}

/*
 * Hosts the directory as two tabs in a ViewPager: all contacts first, then favourites, in the
 * order they are added to the adapter. The pager uses the child fragment manager, so both pages
 * live inside this fragment rather than the activity. setupWithViewPager builds the TabLayout's
 * tabs from the adapter's pages, and fixed mode spreads them across the full width. Each
 * onCreateView makes fresh instances of both page fragments.
 */
package com.quavorio.individual.mobile_ui.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.TitledPagerAdapter;

import androidx.fragment.app.Fragment;

public class DirectoryParentFragment extends Fragment {


    private ViewPager viewPager;
    private ContactsFragment contactsFragment;
    private ContactDirectoryFragment favouritesFragment;
    private TabLayout tabLayout;

    public DirectoryParentFragment() {
    }


    public static DirectoryParentFragment newInstance() {
        DirectoryParentFragment fragment = new DirectoryParentFragment();
        return fragment;
    }

    /**
     * Needs viewPager and tabLayout already looked up, so it runs only after onCreateView's
     * findViewById calls.
     */
    private void setupViewPager(View view){
        TitledPagerAdapter titledPagerAdapter = new TitledPagerAdapter(getChildFragmentManager());
        contactsFragment = ContactsFragment.newInstance();
        favouritesFragment = ContactDirectoryFragment.newInstance();
        titledPagerAdapter.addFragment(contactsFragment, getString(R.string.all_contacts));
        titledPagerAdapter.addFragment(favouritesFragment, getString(R.string.favourites));
        viewPager.setAdapter(titledPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_directory_parent, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.contactViewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.contactTabLayout);
        setupViewPager(view);
        return view;
    }


}

package com.quavorio.individual.mobile_ui.leavecalendar;

import d.k.a.d_2;
import d.k.a.i_2;
import d.k.a.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages fragments in the order they were added, each with a title at the same index.
 */
public class TabPagerAdapter extends m_2 {


    private List<d_2> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabPagerAdapter(i_2 fm) {
        super(fm);
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public CharSequence f(int position) {
        return titles.get(position);
    }

    @Override
    public d_2 t(int position) {
        return fragments.get(position);
    }

    /**
     * Fragments and titles are added in pairs so that both lists stay the same length and index
     * for index.
     */
    public void addFragment(d_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

}

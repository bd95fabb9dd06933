/*
 * Dagger Android injector for SearchActivity; the nested builder seeds the activity and then
 * builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.leavecalendar.SearchActivity;

public interface SearchActivitySubcomponent extends dagger.android.AndroidInjector<SearchActivity> {
    abstract class SearchActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SearchActivity> {

    }
}

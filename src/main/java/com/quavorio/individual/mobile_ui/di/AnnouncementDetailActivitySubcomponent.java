/*
 * Declares the Dagger Android injector for AnnouncementDetailActivity; the nested builder's
 * create(activity) seeds that activity and then builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.notification.AnnouncementDetailActivity;

public interface AnnouncementDetailActivitySubcomponent extends dagger.android.AndroidInjector<AnnouncementDetailActivity> {
    abstract class AnnouncementDetailActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AnnouncementDetailActivity> {

    }
}

/*
 * Declares a Dagger Android injector that fills the injected members of the
 * MyFirebaseMessagingService service, built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.notification.MyFirebaseMessagingService;
import dagger.android.AndroidInjector;

public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {

    abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {
    }
}

/*
 * Dagger Android injector for SignInActivity, created through a nested abstract builder that
 * Dagger implements.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.signin.SignInActivity;

public interface SignInActivitySubcomponent extends dagger.android.AndroidInjector<SignInActivity> {
    abstract class SignInActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SignInActivity> {

    }
}

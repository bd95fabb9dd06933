package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.signin.SignInActivity;

/**
 * Injector for SignInActivity, with a builder type.
 */
public interface SignInActivitySubcomponent extends f.a.b<SignInActivity> {
    abstract class SignInActivitySubcomponentBuilder extends f.a.b.a<SignInActivity> {

    }
}

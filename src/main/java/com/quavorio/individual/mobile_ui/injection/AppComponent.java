/*
 * Root injection component: the builder must receive the Application before build(), and inject
 * then fills the application object's fields.
 */
package com.quavorio.individual.mobile_ui.injection;

import android.app.Application;

import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;

public interface AppComponent {

  void inject(QuavoRioIndividualApplication quavoRioIndividualApplication);

  interface AppComponentBuilder {
    AppComponentBuilder application(Application application);

    AppComponent build();
  }
}

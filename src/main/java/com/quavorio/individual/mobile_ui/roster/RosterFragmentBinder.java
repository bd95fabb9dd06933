/*
 * Static setters that let code outside the class fill RosterFragment2's package-private session
 * and presenter fields.
 */
package com.quavorio.individual.mobile_ui.roster;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

public final class RosterFragmentBinder {
  public static void setSession(final RosterFragment2 rosterFragment2, final PreferenceStore session) {
    rosterFragment2.session = session;
  }

  public static void setPresenter(final RosterFragment2 rosterFragment2, final ViewModelFactory presenter) {
    rosterFragment2.presenter = presenter;
  }
}

/*
 * Callback that receives the list of selected strings together with a boolean flag.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<String> selectedMulti, boolean newSelection);
}

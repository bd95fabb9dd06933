/*
 * Callback receiving chosen filter names, the filter type, and whether anything was chosen.
 */
package com.quavorio.individual.mobile_ui.roster;

import java.util.ArrayList;

public interface FilterResultListener {
    public void onFilterSelected(ArrayList<String> selectedItems, boolean isByEmployee, boolean hasSelected);
}

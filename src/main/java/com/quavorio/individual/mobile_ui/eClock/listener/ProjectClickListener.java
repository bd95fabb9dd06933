/*
 * Receives the GUID and the shown label of a project the user tapped.
 */
package com.quavorio.individual.mobile_ui.eClock.listener;

public interface ProjectClickListener {
    void onProjectSelected(String projectGuid,String projectDescription);
}

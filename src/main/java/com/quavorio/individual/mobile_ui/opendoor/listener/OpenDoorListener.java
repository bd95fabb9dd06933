/*
 * Callback for a door row click, given its name, id and command.
 */
package com.quavorio.individual.mobile_ui.opendoor.listener;

public interface OpenDoorListener {

    void onOpenDoor(String deviceName,String deviceID, String commandID);
}

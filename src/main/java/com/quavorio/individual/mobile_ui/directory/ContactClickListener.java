/*
 * ContactAdapter passes true for every row of the favourites list.
 */
package com.quavorio.individual.mobile_ui.directory;

/**
 * Told when a contact row is tapped, with the contact's user GUID and whether it is a favourite.
 */
public interface ContactClickListener {

    void onClick(String userGuid, boolean isFavourite);
}

/*
 * A callback pair for a contact row's favourite state; the Contact passed is the one whose star
 * changed.
 */
package com.quavorio.individual.mobile_ui.directory;

import com.quavorio.individual.domain.model.Contact;

/**
 * Told when the star of a contact row is switched on or off.
 */
public interface FavouriteListener {

    void onFavouriteRemoved(Contact contact);

    void onFavouriteAdded(Contact contact);
}

/*
 * Declares the storage operations for favourite contact rows: a reactive read of all rows, an
 * insert that returns a long, a delete by user GUID and an image URL update.
 */
package app.clockinout.dao;

import app.data.model.dto.ContactCacheRowWithStatus;

import io.reactivex.Observable;

import java.util.List;

public abstract class ContactFavouriteDao {

    public abstract Observable<List<ContactCacheRowWithStatus>> getFavourites();

    public abstract long insert(ContactCacheRowWithStatus cacheRow);

    public abstract void delete(String userGuid);

    public abstract void updateImageUrl(String userGuid, String imageUrl);
}

/*
 * Declares storage operations for Item rows: clearing the rows, two reactive list reads, a bulk
 * insert, and a delete and a status update, both keyed by an int invite ID.
 */
package app.clockinout.dao;

import app.data.model.dto.Item;

import io.reactivex.Observable;

import java.util.List;

public abstract class ItemDao {
    public abstract void clear();

    public abstract Observable<List<Item>> getPendingItems();

    public abstract Observable<List<Item>> getItems();

    public abstract void insertItems(List<Item> entries);

    public abstract void deleteItem(int inviteId);

    public abstract void updateItemStatus(int inviteId, int status);
}

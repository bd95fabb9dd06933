/*
 * Declares the reads and writes on contact_table, each defined by its SQL or annotation. Reads
 * return RxJava Singles that run their query only when subscribed. Writes return nothing and run
 * when called.
 */
package app.clockinout.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import app.data.model.dto.Contact2;
import io.reactivex.Single;
import java.util.List;

@Dao
public abstract class ContactDao {

    @Query("SELECT * FROM contact_table")
    public abstract Single<List<Contact2>> getAllContacts();

    /**
     * LIKE treats % and _ in guid as wildcards and, in SQLite, ignores ASCII case, so more than
     * one row can match.
     */
    @Query("SELECT * FROM contact_table WHERE user_guid like :guid")
    public abstract Single<Contact2> getContactByGuidLike(String guid);

    /**
     * Rows whose image_url is NULL also drop out, because NOT LIKE on NULL yields NULL rather than
     * true.
     */
    @Query("SELECT * FROM contact_table WHERE image_url NOT LIKE ''")
    public abstract Single<List<Contact2>> getContactsWithImage();

    @Query("SELECT * FROM contact_table WHERE user_guid = :guid")
    public abstract Single<Contact2> getContactByGuid(String guid);

    /**
     * REPLACE deletes any stored row that conflicts on a uniqueness constraint and writes this one
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertContact(Contact2 contact2);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertContacts(List<Contact2> contact2);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract void updateContact(Contact2 contact2);

    @Query("UPDATE contact_table SET is_favourite=:isFavourite WHERE user_guid = :guid")
    public abstract void updateFavourite(String guid, boolean isFavourite);

    @Query("UPDATE contact_table SET image_url=:imageUrl WHERE user_guid = :guid")
    public abstract void updateImageUrl(String guid, String imageUrl);

    @Query("DELETE FROM contact_table")
    public abstract void deleteAll();
}

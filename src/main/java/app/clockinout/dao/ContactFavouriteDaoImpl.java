/*
 * Implements the favourite-contact storage on a Room database, mapping each
 * ContactCacheRowWithStatus to the seventeen columns of contact_fav_table. The constructor builds
 * the insertion adapter and the shared DELETE and image-URL UPDATE statements once per instance,
 * all over the same database handle, and the write methods reuse them on every call. Each write
 * method runs its statement inside its own transaction, so a statement that throws is rolled back
 * and leaves the table as it was. Reads go through getFavourites, which returns a deferred
 * Observable. That Observable queries the whole table each time it is subscribed and emits one
 * list built column by column from the cursor.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.ContactCacheRowWithStatus;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactFavouriteDaoImpl extends ContactFavouriteDao {
  // Database handle shared by the insertion adapter, both shared statements and the query in
  // getFavourites; every transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE for a single contact row; of the methods shown, only
  // insert uses it.
  private final EntityInsertionAdapter<ContactCacheRowWithStatus> __insertionAdapterOfContactCacheRowWithStatus;

  // Shared DELETE-by-GUID statement; delete acquires it before binding and releases it after each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared image-URL UPDATE statement, acquired and released around each updateImageUrl call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageUrl;

  public ContactFavouriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that clashes with a stored row on a primary-key or unique
    // column makes SQLite delete the stored row and write the new one instead of failing.
    this.__insertionAdapterOfContactCacheRowWithStatus = new EntityInsertionAdapter<ContactCacheRowWithStatus>(__db) {
      @Override
      public String createQuery() {
        // The seventeen placeholders are filled by bind in column order, with user_guid as 1
        // through is_favourite as 17, so adding a column means changing both this list and bind.
        return "INSERT OR REPLACE INTO `contact_fav_table`(`user_guid`,`fullName`,`designation`,`image_url`,`work_email`,`work_phone`,`personal_email`,`personal_phone`,`nric`,`fin`,`nationality`,`resident_status`,`date_of_birth`,`department`,`job_grade`,`report_to`,`is_favourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactCacheRowWithStatus value) {
        // Each null string is bound as SQL NULL through bindNull rather than passed to bindString, so every column
        // can be empty.
        if (value.userGuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userGuid);
        }
        if (value.fullName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fullName);
        }
        if (value.designation == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.designation);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.workEmail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.workEmail);
        }
        if (value.workPhone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.workPhone);
        }
        if (value.personalEmail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.personalEmail);
        }
        if (value.personalPhone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.personalPhone);
        }
        if (value.nric == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nric);
        }
        if (value.fin == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fin);
        }
        if (value.nationality == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.nationality);
        }
        if (value.residentStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.residentStatus);
        }
        if (value.dateOfBirth == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dateOfBirth);
        }
        if (value.department == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.department);
        }
        if (value.jobGrade == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.jobGrade);
        }
        if (value.reportTo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.reportTo);
        }
        // SQLite has no boolean type, so is_favourite is stored as an integer: true binds 1 and
        // false binds 0, and getFavourites turns it back with a nonzero test.
        final int _tmp;
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(17, _tmp);
      }
    };
    // Update adapter is constructed but not kept
    new EntityDeletionOrUpdateAdapter<ContactCacheRowWithStatus>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its own changes when a constraint fails.
        return "UPDATE OR ABORT `contact_fav_table` SET `user_guid` = ?,`fullName` = ?,`designation` = ?,`image_url` = ?,`work_email` = ?,`work_phone` = ?,`personal_email` = ?,`personal_phone` = ?,`nric` = ?,`fin` = ?,`nationality` = ?,`resident_status` = ?,`date_of_birth` = ?,`department` = ?,`job_grade` = ?,`report_to` = ?,`is_favourite` = ? WHERE `user_guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactCacheRowWithStatus value) {
        if (value.userGuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userGuid);
        }
        if (value.fullName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fullName);
        }
        if (value.designation == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.designation);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.workEmail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.workEmail);
        }
        if (value.workPhone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.workPhone);
        }
        if (value.personalEmail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.personalEmail);
        }
        if (value.personalPhone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.personalPhone);
        }
        if (value.nric == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nric);
        }
        if (value.fin == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fin);
        }
        if (value.nationality == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.nationality);
        }
        if (value.residentStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.residentStatus);
        }
        if (value.dateOfBirth == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dateOfBirth);
        }
        if (value.department == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.department);
        }
        if (value.jobGrade == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.jobGrade);
        }
        if (value.reportTo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.reportTo);
        }
        final int _tmp;
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // Parameter 18 is the WHERE key, so the row's own userGuid both sets user_guid and picks
        // the row to update; a null userGuid matches no row, because user_guid = NULL is never
        // true in SQL.
        if (value.userGuid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.userGuid);
        }
      }
    };
    // Takes one parameter, the user GUID, and removes that contact's row.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact_fav_table WHERE user_guid = ?";
        return _query;
      }
    };
    // Delete-all statement is constructed but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact_fav_table";
        return _query;
      }
    };
    // Built once here and reused by every updateImageUrl call through acquire and release.
    this.__preparedStmtOfUpdateImageUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contact_fav_table SET image_url=? WHERE user_guid = ?";
        return _query;
      }
    };
  }

  @Override
  public Observable<List<ContactCacheRowWithStatus>> getFavourites() {
    final String _sql = "SELECT * FROM contact_fav_table";
    // Acquired with zero arguments because the SQL has no placeholders, and reused by every run of
    // the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and runs it afresh for each subscriber; the
    // Observable emits one list and then completes, and it does not emit again when the table
    // changes. An empty table yields an empty list rather than an empty stream, and a query that
    // throws reaches the subscriber as onError.
    return Observable.fromCallable(new Callable<List<ContactCacheRowWithStatus>>() {
      @Override
      public List<ContactCacheRowWithStatus> call() throws Exception {
        // The query runs on the thread that subscribes, because no scheduler is applied here.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query, before the loop, so the order of
          // columns in the table does not matter; getColumnIndexOrThrow throws
          // IllegalArgumentException for a missing column, which ends the stream with an error.
          final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
          final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
          final int _cursorIndexOfWorkEmail = _cursor.getColumnIndexOrThrow("work_email");
          final int _cursorIndexOfWorkPhone = _cursor.getColumnIndexOrThrow("work_phone");
          final int _cursorIndexOfPersonalEmail = _cursor.getColumnIndexOrThrow("personal_email");
          final int _cursorIndexOfPersonalPhone = _cursor.getColumnIndexOrThrow("personal_phone");
          final int _cursorIndexOfNric = _cursor.getColumnIndexOrThrow("nric");
          final int _cursorIndexOfFin = _cursor.getColumnIndexOrThrow("fin");
          final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
          final int _cursorIndexOfResidentStatus = _cursor.getColumnIndexOrThrow("resident_status");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
          final int _cursorIndexOfDepartment = _cursor.getColumnIndexOrThrow("department");
          final int _cursorIndexOfJobGrade = _cursor.getColumnIndexOrThrow("job_grade");
          final int _cursorIndexOfReportTo = _cursor.getColumnIndexOrThrow("report_to");
          final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("is_favourite");
          // The cursor's row count sizes the list up front so it never has to grow; with zero rows
          // the list is simply empty.
          final List<ContactCacheRowWithStatus> _result = new ArrayList<ContactCacheRowWithStatus>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is read exactly once.
          while(_cursor.moveToNext()) {
            final ContactCacheRowWithStatus _item;
            final String _tmpUserGuid;
            _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpWorkEmail;
            _tmpWorkEmail = _cursor.getString(_cursorIndexOfWorkEmail);
            final String _tmpWorkPhone;
            _tmpWorkPhone = _cursor.getString(_cursorIndexOfWorkPhone);
            final String _tmpPersonalEmail;
            _tmpPersonalEmail = _cursor.getString(_cursorIndexOfPersonalEmail);
            final String _tmpPersonalPhone;
            _tmpPersonalPhone = _cursor.getString(_cursorIndexOfPersonalPhone);
            final String _tmpNric;
            _tmpNric = _cursor.getString(_cursorIndexOfNric);
            final String _tmpFin;
            _tmpFin = _cursor.getString(_cursorIndexOfFin);
            final String _tmpNationality;
            _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            final String _tmpResidentStatus;
            _tmpResidentStatus = _cursor.getString(_cursorIndexOfResidentStatus);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpJobGrade;
            _tmpJobGrade = _cursor.getString(_cursorIndexOfJobGrade);
            final String _tmpReportTo;
            _tmpReportTo = _cursor.getString(_cursorIndexOfReportTo);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            // Any nonzero integer counts as true: a stored 1 comes back as true, and 0 comes back
            // as false.
            _tmpIsFavourite = _tmp != 0;
            // The arguments follow the constructor's order, userGuid first and isFavourite last,
            // and must stay in line with the ContactCacheRowWithStatus constructor.
            _item = new ContactCacheRowWithStatus(_tmpUserGuid,_tmpFullName,_tmpDesignation,_tmpImageUrl,_tmpWorkEmail,_tmpWorkPhone,_tmpPersonalEmail,_tmpPersonalPhone,_tmpNric,_tmpFin,_tmpNationality,_tmpResidentStatus,_tmpDateOfBirth,_tmpDepartment,_tmpJobGrade,_tmpReportTo,_tmpIsFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row read throws.
          _cursor.close();
        }
      }

      // The statement's release() runs here, when the callable is collected, rather than after each
      // call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ContactCacheRowWithStatus cacheRow) {
    // The write runs between beginTransaction() and endTransaction(); setTransactionSuccessful()
    // is reached only if the insert did not throw, and endTransaction runs on every path.
    __db.beginTransaction();
    try {
      // The value returned by insertAndReturnId for this row is passed on unchanged to the caller.
      long _result =__insertionAdapterOfContactCacheRowWithStatus.insertAndReturnId(cacheRow);
      // Marking success is what makes endTransaction commit; if the insert throws, this line is
      // skipped and the row is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String userGuid) {
    // The statement taken from acquire() is handed back through release(_stmt) in the finally block, even when
    // execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null GUID is bound as SQL NULL, and since user_guid = NULL is never true, such a call
      // deletes nothing.
      if (userGuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, userGuid);
      }
      // executeUpdateDelete() runs the bound DELETE before setTransactionSuccessful() is reached.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Sets image_url for the row with the given GUID in its own transaction; a null imageUrl sets
  // the column to NULL, and a GUID that matches no row changes nothing and raises no error.
  @Override
  public void updateImageUrl(final String userGuid, final String imageUrl) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageUrl.acquire();
    __db.beginTransaction();
    try {
      // imageUrl is bound to parameter 1 because the SET clause comes before the WHERE clause in
      // the SQL.
      if (imageUrl == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, imageUrl);
      }
      if (userGuid == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, userGuid);
      }
      // The count of changed rows that executeUpdateDelete returns is discarded, so callers cannot
      // tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageUrl.release(_stmt);
    }
  }
}

/*
 * Implements ContactDao over a RoomDatabase by binding Contact2 fields or method arguments, by
 * position, into SQL on contact_table. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction; shared statements are acquired first
 * and released after the transaction closes. Reads acquire a pooled RoomSQLiteQuery and bind its
 * arguments at call time, then hand execution to a Single whose Callable opens a cursor, maps rows
 * to Contact2 and closes the cursor. The pooled query goes back only when that Callable is
 * finalized.
 */
package app.clockinout.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.model.dto.Contact2;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one insertion adapter, one update adapter and three shared statements, all built once in
 * the constructor and reused by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class ContactDaoImpl extends ContactDao {
  /**
   * Every statement, transaction and query in this class goes through this one database.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole Contact2 with INSERT OR REPLACE and serves both single and list inserts.
   */
  private final EntityInsertionAdapter<Contact2> insertionAdapter;

  /**
   * Rewrites every column of the row whose user_guid equals the given contact's userGuid.
   */
  private final EntityDeletionOrUpdateAdapter<Contact2> updateAdapter;

  /**
   * A shared statement like this must be acquired before binding and released after use so it can
   * be reused.
   */
  private final SharedSQLiteStatement favouriteUpdateStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement imageUpdateStatement;

  /**
   * Only builds the adapters and statements; no SQL runs here.
   */
  public ContactDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Contact2>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions: bind writes userGuid to 1 through
        // isFavourite to 17, so a new column means changing both this string and bind. OR REPLACE
        // deletes any row that conflicts on a uniqueness constraint and inserts this one instead.
        return "INSERT OR REPLACE INTO `contact_table`(`user_guid`,`fullName`,`designation`,`image_url`,`work_email`,`work_phone`,`personal_email`,`personal_phone`,`nric`,`fin`,`nationality`,`resident_status`,`date_of_birth`,`department`,`job_grade`,`report_to`,`is_favourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact2 value) {
        // Each String field binds NULL when null and its text otherwise, so an absent value is
        // stored as SQL NULL, not as an empty string.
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(17, _tmp);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Contact2>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception. The 17 SET
        // placeholders follow the insert order and the 18th is the WHERE key. If no row has that
        // user_guid, nothing changes and no error is raised.
        return "UPDATE OR ABORT `contact_table` SET `user_guid` = ?,`fullName` = ?,`designation` = ?,`image_url` = ?,`work_email` = ?,`work_phone` = ?,`personal_email` = ?,`personal_phone` = ?,`nric` = ?,`fin` = ?,`nationality` = ?,`resident_status` = ?,`date_of_birth` = ?,`department` = ?,`job_grade` = ?,`report_to` = ?,`is_favourite` = ? WHERE `user_guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact2 value) {
        // Positions 1 to 17 mirror the insert binding exactly.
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
        // The WHERE key is the same userGuid bound at position 1, so user_guid is rewritten with
        // its own value. A contact whose userGuid is null matches no row, because = NULL is never
        // true.
        if (value.userGuid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.userGuid);
        }
      }
    };
    // Placeholder 1 takes the flag as 1 or 0 and placeholder 2 takes the guid; updateFavourite
    // binds them in that order.
    this.favouriteUpdateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contact_table SET is_favourite=? WHERE user_guid = ?";
        return _query;
      }
    };
    // Has no placeholders, so it runs exactly as acquired.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact_table";
        return _query;
      }
    };
    // Placeholder 1 is the new URL and placeholder 2 the guid, matching updateImageUrl's binding
    // order.
    this.imageUpdateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contact_table SET image_url=? WHERE user_guid = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row; the affected-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      // Without this call endTransaction rolls the delete back, which is what happens when
      // executeUpdateDelete throws.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void updateFavourite(String guid, boolean isFavourite) {
    final SupportSQLiteStatement _stmt = favouriteUpdateStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // Encoded as 1 or 0 to match how the adapters write is_favourite and how reads decode it,
      // where any non-zero value is true.
      _tmp = isFavourite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null guid binds NULL, and user_guid = NULL matches no row, so the call changes nothing
      // but still commits.
      if (guid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, guid);
      }
      // Updates every row with exactly that guid; zero matches is not an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran. On an exception the update is rolled back,
      // and the exception propagates after the statement is released.
      database.endTransaction();
      favouriteUpdateStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<Contact2>> getAllContacts() {
    final String _sql = "SELECT * FROM contact_table";
    // The 0 is the number of bound arguments. The query is taken from the pool when this method is
    // called, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until the Single is subscribed. Each subscription runs the
    // Callable again and reads the table fresh, on the thread the subscriber uses.
    return Single.fromCallable(new Callable<List<Contact2>>() {
      @Override
      public List<Contact2> call() {
        final Cursor _cursor = database.query(_statement);
        try {
          // Each column index is looked up by name once per query, so the column order of SELECT *
          // does not matter. A missing column throws IllegalArgumentException, which the Single
          // delivers as an error.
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
          // Capacity is preset to the row count; an empty table yields an empty list, not an
          // error.
          final List<Contact2> _result = new ArrayList<Contact2>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once, in whatever order
          // SQLite returns; the SQL sets no order.
          while(_cursor.moveToNext()) {
            final Contact2 _item;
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
            // Any non-zero integer reads as true: stored 1 gives true, 0 gives false, and a stored
            // 2 would also give true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            // The arguments follow the Contact2 constructor's parameter order, which must match
            // this field sequence.
            _item = new Contact2(_tmpUserGuid,_tmpFullName,_tmpDesignation,_tmpImageUrl,_tmpWorkEmail,_tmpWorkPhone,_tmpPersonalEmail,_tmpPersonalPhone,_tmpNric,_tmpFin,_tmpNationality,_tmpResidentStatus,_tmpDateOfBirth,_tmpDepartment,_tmpJobGrade,_tmpReportTo,_tmpIsFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so the cursor never outlives the call.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable is garbage-collected, which keeps the
        // bound query usable for repeated subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Contact2> getContactByGuidLike(String guid) {
    // With LIKE, % and _ in guid act as wildcards, so a guid of ab% matches every guid starting
    // with ab or AB.
    final String _sql = "SELECT * FROM contact_table WHERE user_guid like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound now, at call time. A null guid binds NULL, LIKE NULL matches nothing,
    // and the Single fails with EmptyResultSetException.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return Single.fromCallable(new Callable<Contact2>() {
      @Override
      public Contact2 call() {
        final Cursor _cursor = database.query(_statement);
        try {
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
          final Contact2 _result;
          // Only the first row is mapped. When the pattern matches several contacts the rest are
          // skipped, and the SQL does not decide which row comes first.
          if(_cursor.moveToFirst()) {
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
            _tmpIsFavourite = _tmp != 0;
            _result = new Contact2(_tmpUserGuid,_tmpFullName,_tmpDesignation,_tmpImageUrl,_tmpWorkEmail,_tmpWorkPhone,_tmpPersonalEmail,_tmpPersonalPhone,_tmpNric,_tmpFin,_tmpNationality,_tmpResidentStatus,_tmpDateOfBirth,_tmpDepartment,_tmpJobGrade,_tmpReportTo,_tmpIsFavourite);
          } else {
            _result = null;
          }
          // Inside call, an empty result becomes EmptyResultSetException, which
          // Single.fromCallable emits as onError instead of a null value. The message holds the
          // SQL text, not the bound guid.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Contact2>> getContactsWithImage() {
    // Empty strings fail NOT LIKE '', and a NULL image_url makes the test NULL, so both are
    // excluded. For example, rows with a.png, an empty string and NULL return only the first.
    final String _sql = "SELECT * FROM contact_table WHERE image_url NOT LIKE ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Contact2>>() {
      @Override
      public List<Contact2> call() {
        final Cursor _cursor = database.query(_statement);
        try {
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
          // Yields an empty list when no contact has a non-empty image_url.
          final List<Contact2> _result = new ArrayList<Contact2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact2 _item;
            final String _tmpUserGuid;
            _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpImageUrl;
            // Always non-null and non-empty here, because the WHERE clause drops NULL and empty
            // values.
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
            _tmpIsFavourite = _tmp != 0;
            _item = new Contact2(_tmpUserGuid,_tmpFullName,_tmpDesignation,_tmpImageUrl,_tmpWorkEmail,_tmpWorkPhone,_tmpPersonalEmail,_tmpPersonalPhone,_tmpNric,_tmpFin,_tmpNationality,_tmpResidentStatus,_tmpDateOfBirth,_tmpDepartment,_tmpJobGrade,_tmpReportTo,_tmpIsFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Contact2> getContactByGuid(String guid) {
    // Uses = rather than LIKE, so % and _ in guid are taken literally and only an equal value
    // matches.
    final String _sql = "SELECT * FROM contact_table WHERE user_guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid equals no row, so subscribing yields EmptyResultSetException.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return Single.fromCallable(new Callable<Contact2>() {
      @Override
      public Contact2 call() {
        final Cursor _cursor = database.query(_statement);
        try {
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
          final Contact2 _result;
          // At most one row is read; if user_guid held duplicates, only the first returned row
          // would come back.
          if(_cursor.moveToFirst()) {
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
            _tmpIsFavourite = _tmp != 0;
            _result = new Contact2(_tmpUserGuid,_tmpFullName,_tmpDesignation,_tmpImageUrl,_tmpWorkEmail,_tmpWorkPhone,_tmpPersonalEmail,_tmpPersonalPhone,_tmpNric,_tmpFin,_tmpNationality,_tmpResidentStatus,_tmpDateOfBirth,_tmpDepartment,_tmpJobGrade,_tmpReportTo,_tmpIsFavourite);
          } else {
            _result = null;
          }
          // A missing contact reaches subscribers as onError, so they must handle errors to tell
          // not found apart from a value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertContact(Contact2 contact2) {
    // Its own transaction means a failing insert rolls back and leaves the table unchanged.
    database.beginTransaction();
    try {
      // Under REPLACE, a contact that conflicts on a uniqueness constraint overwrites the stored
      // row, is_favourite included, with this object's values.
      insertionAdapter.insert(contact2);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertContacts(List<Contact2> contact2) {
    // One transaction covers the whole list. If any insert throws, no row from the list is kept;
    // an empty list commits with no change.
    database.beginTransaction();
    try {
      // Rows are inserted in list order, so among entries that conflict on a unique key, the last
      // one wins.
      insertionAdapter.insert(contact2);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateContact(Contact2 contact2) {
    database.beginTransaction();
    try {
      // Matches by contact2.userGuid; a constraint violation throws under OR ABORT and
      // endTransaction rolls back. The count of changed rows is discarded, so an unknown guid
      // passes without error.
      updateAdapter.handle(contact2);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateImageUrl(String guid, String imageUrl) {
    final SupportSQLiteStatement _stmt = imageUpdateStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null imageUrl stores NULL, which getContactsWithImage excludes just as it excludes an
      // empty string.
      if (imageUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imageUrl);
      }
      _argIndex = 2;
      // A null guid matches no row, leaving the table unchanged.
      if (guid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, guid);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the statement goes back to the pool whether the update
      // committed or rolled back.
      imageUpdateStatement.release(_stmt);
    }
  }
}

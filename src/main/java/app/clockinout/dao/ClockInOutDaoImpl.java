/*
 * Implements a Room DAO for the clock_inout table, turning ClockInOutRecord objects into rows and
 * back. The upload_required column drives the rows through a cycle: insertEntry writes a record
 * with its flag, observeEntries returns a company's rows whose flag is 1, deleteByGuids sets the
 * flag to 0 for given transaction ids, and getGuids followed by deleteByGuid read and then remove
 * flag-0 rows older than a cutoff. Writes run synchronously inside database transactions. The
 * record reads are wrapped in RxJava Maybe or Observable sources that query only on subscription,
 * and they map columns by name, so the table's column order does not matter to them.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.ClockInOutRecord;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClockInOutDaoImpl extends CompanyGuidDao {
  /**
   * Every statement and query here runs against this database; the insert adapter and the shared
   * delete statement are built on the same instance so they compile against it.
   */
  private final RoomDatabase database;

  /**
   * Compiled once and reused by each insertEntry call; it holds both the INSERT text and the
   * per-field binding below.
   */
  private final EntityInsertionAdapter<ClockInOutRecord> insertAdapter;

  /**
   * One statement reused across deleteByGuid calls; each acquire must be matched by a release,
   * which deleteByGuid does in its finally block.
   */
  private final SharedSQLiteStatement deleteStatement;

  public ClockInOutDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ClockInOutRecord>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while a nonzero
        // id is written as given and, through OR REPLACE, overwrites any row it conflicts with: id
        // 0 adds a new row, id 12 replaces an existing row with the same key.
        return "INSERT OR REPLACE INTO `clock_inout`(`_id`,`company_guid`,`user_guid`,`user_name`,`project_guid`,`project_key`,`project_value`,`transaction_id`,`timestamp`,`location_x`,`location_y`,`operation_type`,`remarks`,`image_uri`,`device_serial_number`,`upload_required`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockInOutRecord value) {
        stmt.bindLong(1, value.id);
        if (value.companyGuid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.companyGuid);
        }
        if (value.userGuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userGuid);
        }
        if (value.userName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userName);
        }
        if (value.projectGuid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.projectGuid);
        }
        if (value.projectKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.projectKey);
        }
        if (value.projectValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.projectValue);
        }
        if (value.transactionId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.transactionId);
        }
        if (value.timestamp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.timestamp);
        }
        if (value.locationX == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.locationX);
        }
        if (value.locationY == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.locationY);
        }
        // operationType is a primitive int, so it needs no null check and is widened to a long for
        // binding.
        stmt.bindLong(12, value.operationType);
        if (value.remarks == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.remarks);
        }
        if (value.imageUri == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imageUri);
        }
        if (value.deviceSerialNumber == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.deviceSerialNumber);
        }
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false, which is what the upload_required = 0
        // and = 1 tests in the queries below rely on.
        _tmp = value.uploadRequired ? 1 : 0;
        stmt.bindLong(16, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Uses the same WHERE clause as getGuids, so for one cutoff both see exactly the same set
        // of rows.
        return "DELETE FROM clock_inout WHERE upload_required = 0 AND timestamp < ?";
      }
    };
  }

  @Override
  void deleteByGuid(String arg0) {
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    // The delete commits only if setTransactionSuccessful is reached; if executeUpdateDelete
    // throws, the transaction rolls back, and the finally block still ends it and hands the
    // statement back for reuse.
    database.beginTransaction();
    try {
      if (arg0 == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, arg0);
      }
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  List<String> getGuids(String arg0) {
    final String _sql = "SELECT image_uri FROM clock_inout WHERE upload_required = 0 AND timestamp < ?";
    // A pooled query sized for one argument; the release in the finally block returns it even when
    // reading the cursor throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg0 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg0);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // getCount sizes the list up front; a cutoff that matches no rows yields an empty list,
      // never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<ClockInOutRecord>> observeEntries(String arg0) {
    final String _sql = "SELECT * FROM clock_inout WHERE upload_required = 1 AND company_guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg0 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg0);
    }
    return Maybe.fromCallable(new Callable<List<ClockInOutRecord>>() {
      @Override
      public List<ClockInOutRecord> call() throws Exception {
        // Runs on whichever thread subscribes, so the caller picks the scheduler.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up by name once per query, so the row loop reads by index;
          // a column missing from the table makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCompanyGuid = _cursor.getColumnIndexOrThrow("company_guid");
          final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfProjectGuid = _cursor.getColumnIndexOrThrow("project_guid");
          final int _cursorIndexOfProjectKey = _cursor.getColumnIndexOrThrow("project_key");
          final int _cursorIndexOfProjectValue = _cursor.getColumnIndexOrThrow("project_value");
          final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfLocationX = _cursor.getColumnIndexOrThrow("location_x");
          final int _cursorIndexOfLocationY = _cursor.getColumnIndexOrThrow("location_y");
          final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operation_type");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfImageUri = _cursor.getColumnIndexOrThrow("image_uri");
          final int _cursorIndexOfDeviceSerialNumber = _cursor.getColumnIndexOrThrow("device_serial_number");
          final int _cursorIndexOfUploadRequired = _cursor.getColumnIndexOrThrow("upload_required");
          final List<ClockInOutRecord> _result = new ArrayList<ClockInOutRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockInOutRecord _item;
            final String _tmpCompanyGuid;
            _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
            final String _tmpUserGuid;
            _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpProjectGuid;
            _tmpProjectGuid = _cursor.getString(_cursorIndexOfProjectGuid);
            final String _tmpProjectKey;
            _tmpProjectKey = _cursor.getString(_cursorIndexOfProjectKey);
            final String _tmpProjectValue;
            _tmpProjectValue = _cursor.getString(_cursorIndexOfProjectValue);
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final String _tmpLocationX;
            _tmpLocationX = _cursor.getString(_cursorIndexOfLocationX);
            final String _tmpLocationY;
            _tmpLocationY = _cursor.getString(_cursorIndexOfLocationY);
            final int _tmpOperationType;
            _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpImageUri;
            _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final boolean _tmpUploadRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploadRequired);
            // Any nonzero stored value reads as true, so the 1 and 0 written by insertEntry come
            // back as true and false.
            _tmpUploadRequired = _tmp != 0;
            _item = new ClockInOutRecord(_tmpCompanyGuid,_tmpUserGuid,_tmpUserName,_tmpProjectGuid,_tmpProjectKey,_tmpProjectValue,_tmpTransactionId,_tmpTimestamp,_tmpLocationX,_tmpLocationY,_tmpOperationType,_tmpRemarks,_tmpImageUri,_tmpDeviceSerialNumber,_tmpUploadRequired);
            // The id is not a constructor argument, so it is set after construction from the _id
            // column, read as an int.
            _item.id = _cursor.getInt(_cursorIndexOfId);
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
  public Observable<ClockInOutRecord> observeEntry(String arg0) {
    final String _sql = "SELECT * FROM clock_inout WHERE transaction_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg0 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg0);
    }
    return Observable.fromCallable(new Callable<ClockInOutRecord>() {
      @Override
      public ClockInOutRecord call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCompanyGuid = _cursor.getColumnIndexOrThrow("company_guid");
          final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfProjectGuid = _cursor.getColumnIndexOrThrow("project_guid");
          final int _cursorIndexOfProjectKey = _cursor.getColumnIndexOrThrow("project_key");
          final int _cursorIndexOfProjectValue = _cursor.getColumnIndexOrThrow("project_value");
          final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfLocationX = _cursor.getColumnIndexOrThrow("location_x");
          final int _cursorIndexOfLocationY = _cursor.getColumnIndexOrThrow("location_y");
          final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operation_type");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfImageUri = _cursor.getColumnIndexOrThrow("image_uri");
          final int _cursorIndexOfDeviceSerialNumber = _cursor.getColumnIndexOrThrow("device_serial_number");
          final int _cursorIndexOfUploadRequired = _cursor.getColumnIndexOrThrow("upload_required");
          final ClockInOutRecord _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCompanyGuid;
            _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
            final String _tmpUserGuid;
            _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpProjectGuid;
            _tmpProjectGuid = _cursor.getString(_cursorIndexOfProjectGuid);
            final String _tmpProjectKey;
            _tmpProjectKey = _cursor.getString(_cursorIndexOfProjectKey);
            final String _tmpProjectValue;
            _tmpProjectValue = _cursor.getString(_cursorIndexOfProjectValue);
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final String _tmpLocationX;
            _tmpLocationX = _cursor.getString(_cursorIndexOfLocationX);
            final String _tmpLocationY;
            _tmpLocationY = _cursor.getString(_cursorIndexOfLocationY);
            final int _tmpOperationType;
            _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpImageUri;
            _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final boolean _tmpUploadRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploadRequired);
            _tmpUploadRequired = _tmp != 0;
            _result = new ClockInOutRecord(_tmpCompanyGuid,_tmpUserGuid,_tmpUserName,_tmpProjectGuid,_tmpProjectKey,_tmpProjectValue,_tmpTransactionId,_tmpTimestamp,_tmpLocationX,_tmpLocationY,_tmpOperationType,_tmpRemarks,_tmpImageUri,_tmpDeviceSerialNumber,_tmpUploadRequired);
            _result.id = _cursor.getInt(_cursorIndexOfId);
          } else {
            _result = null;
          }
          // _result is null only when the cursor had no row, and that case becomes the error path.
          if (_result == null) {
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
  public Maybe<List<ClockInOutRecord>> observeCompanyEntries(String companyGuid, String userGuid) {
    final String _sql = "SELECT * FROM clock_inout WHERE user_guid = ? AND company_guid = ? ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userGuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userGuid);
    }
    if (companyGuid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, companyGuid);
    }
    return Maybe.fromCallable(new Callable<List<ClockInOutRecord>>() {
      @Override
      public List<ClockInOutRecord> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfCompanyGuid = _cursor.getColumnIndexOrThrow("company_guid");
          final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfProjectGuid = _cursor.getColumnIndexOrThrow("project_guid");
          final int _cursorIndexOfProjectKey = _cursor.getColumnIndexOrThrow("project_key");
          final int _cursorIndexOfProjectValue = _cursor.getColumnIndexOrThrow("project_value");
          final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfLocationX = _cursor.getColumnIndexOrThrow("location_x");
          final int _cursorIndexOfLocationY = _cursor.getColumnIndexOrThrow("location_y");
          final int _cursorIndexOfOperationType = _cursor.getColumnIndexOrThrow("operation_type");
          final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
          final int _cursorIndexOfImageUri = _cursor.getColumnIndexOrThrow("image_uri");
          final int _cursorIndexOfDeviceSerialNumber = _cursor.getColumnIndexOrThrow("device_serial_number");
          final int _cursorIndexOfUploadRequired = _cursor.getColumnIndexOrThrow("upload_required");
          final List<ClockInOutRecord> _result = new ArrayList<ClockInOutRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockInOutRecord _item;
            final String _tmpCompanyGuid;
            _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
            final String _tmpUserGuid;
            _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpProjectGuid;
            _tmpProjectGuid = _cursor.getString(_cursorIndexOfProjectGuid);
            final String _tmpProjectKey;
            _tmpProjectKey = _cursor.getString(_cursorIndexOfProjectKey);
            final String _tmpProjectValue;
            _tmpProjectValue = _cursor.getString(_cursorIndexOfProjectValue);
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final String _tmpLocationX;
            _tmpLocationX = _cursor.getString(_cursorIndexOfLocationX);
            final String _tmpLocationY;
            _tmpLocationY = _cursor.getString(_cursorIndexOfLocationY);
            final int _tmpOperationType;
            _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpImageUri;
            _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final boolean _tmpUploadRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploadRequired);
            _tmpUploadRequired = _tmp != 0;
            _item = new ClockInOutRecord(_tmpCompanyGuid,_tmpUserGuid,_tmpUserName,_tmpProjectGuid,_tmpProjectKey,_tmpProjectValue,_tmpTransactionId,_tmpTimestamp,_tmpLocationX,_tmpLocationY,_tmpOperationType,_tmpRemarks,_tmpImageUri,_tmpDeviceSerialNumber,_tmpUploadRequired);
            _item.id = _cursor.getInt(_cursorIndexOfId);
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
  public long insertEntry(ClockInOutRecord obj) {
    long _result;
    database.beginTransaction();
    try {
      _result = insertAdapter.insertAndReturnId(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public long deleteByGuids(List<String> transactionGuidList) {
    long _result;
    // One ? is appended per element, so three ids give IN (?,?,?); the SQL text therefore depends
    // on the list size and is compiled anew on each call.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("UPDATE clock_inout SET upload_required = 0 WHERE transaction_id IN (");
    final int _inputSize = transactionGuidList.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite placeholders are 1-based, so binding starts at 1 and advances once per element; a
    // null id binds NULL, which never equals any transaction_id.
    int _argIndex = 1;
    for (String _item : transactionGuidList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction begins; only the execution is wrapped, and it commits
    // only if executeUpdateDelete returns normally.
    database.beginTransaction();
    try {
      _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }
}

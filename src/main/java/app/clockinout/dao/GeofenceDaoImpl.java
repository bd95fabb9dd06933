/*
 * Implements GeofenceDao on a Room database, writing ProfileDto objects into the geofence table
 * and reading them back. The constructor builds one insertion adapter and one shared DELETE
 * statement over the same database handle, and insertAll and clear reuse them. insertAll and clear
 * each run in their own transaction, so a failure rolls back the whole batch or the whole delete.
 * getAll returns a Maybe whose callable reads the full table each time it is subscribed. It builds
 * one ProfileDto per row from five string columns plus the integer id.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.ProfileDto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDaoImpl extends GeofenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileDto> __insertionAdapterOfProfileDto;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GeofenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileDto = new EntityInsertionAdapter<ProfileDto>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a staffNumber of 0 into NULL for id and writes any other value as
        // given; for example, staffNumber 7 writes id 7, while staffNumber 0 writes NULL.
        return "INSERT OR REPLACE INTO `geofence`(`id`,`latitude`,`longitude`,`geoID`,`name`,`address`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileDto value) {
        // Parameter order follows the column list: staffNumber goes to id, then firstName,
        // lastName, department, position and photoUrl go to latitude, longitude, geoID, name and
        // address.
        stmt.bindLong(1, value.staffNumber);
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lastName);
        }
        if (value.department == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.department);
        }
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.position);
        }
        if (value.photoUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.photoUrl);
        }
      }
    };
    // Removes every row of geofence; clear acquires and releases it on each call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ProfileDto> profiles) {
    __db.beginTransaction();
    try {
      // The whole list is written between beginTransaction() and endTransaction();
      // setTransactionSuccessful() is reached only when insert finished without throwing, so the
      // list goes in as a single unit.
      __insertionAdapterOfProfileDto.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is not used, so clearing a table that is already empty succeeds
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Maybe<List<ProfileDto>> getAll() {
    final String _sql = "SELECT * FROM geofence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable emits the list as its success value, including an empty list for an empty
    // table; it completes without a value only if the callable returns null, and this callable
    // always returns the list.
    return io.reactivex.Maybe.fromCallable(new Callable<List<ProfileDto>>() {
      @Override
      public List<ProfileDto> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The id column feeds staffNumber, and the other five columns fill ProfileDto in the
          // same pairing insertAll used, so each string field comes back in the field it was
          // written from.
          final int _cursorIndexOfStaffNumber = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfGeoId = _cursor.getColumnIndexOrThrow("geoID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final List<ProfileDto> _result = new ArrayList<ProfileDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileDto _item;
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfGeoId);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfAddress);
            // staffNumber is not passed to the constructor; it is assigned just after, from the id
            // column.
            _item = new ProfileDto(_tmpFirstName,_tmpLastName,_tmpDepartment,_tmpPosition,_tmpPhotoUrl);
            final int _tmpStaffNumber;
            _tmpStaffNumber = _cursor.getInt(_cursorIndexOfStaffNumber);
            _item.staffNumber = _tmpStaffNumber;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or a row read
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

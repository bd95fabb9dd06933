/*
 * Stores and reads notification rows in the `notification` table through a Room database, running
 * writes synchronously and returning reads as RxJava Observables. The constructor builds one
 * insertion adapter and three reusable statements for the given database. Each write method
 * borrows one of them, runs it inside a database transaction and hands it back. Reads map each
 * cursor row into an Item from the same fourteen columns the insert writes, so the column list,
 * the bind indices and the constructor argument order must stay in step. Status is a plain integer
 * column: 0 marks a row for getPendingItems, and the two update statements rewrite it for one row
 * or for all rows.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl extends ItemDao {
    // Database that every statement, query and transaction in this class runs against; the
    // transactions opened on it wrap each write so that a failure rolls the change back.
    private final androidx.room.RoomDatabase database;

    // Writes Item objects with INSERT OR REPLACE; it is built once here and reused by every
    // insertItems call.
    private final androidx.room.EntityInsertionAdapter<Item> insertionAdapter;

    // Compiled DELETE shared by all clear calls; it is acquired and released around each use, so
    // the same object can serve later calls.
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    // Single-row status update used by updateItemStatus; its first parameter is the new status and
    // its second is the row id.
    private final androidx.room.SharedSQLiteStatement updateStatusStatement;

    // Whole-table status update used by deleteItem, with the new status as its only parameter.
    private final androidx.room.SharedSQLiteStatement updateAllStatusStatement;

    // Builds the adapter and statements but runs no SQL yet; Room compiles each createQuery string
    // when that statement is first acquired.
    public NotificationDaoImpl(final androidx.room.RoomDatabase _db) {
        this.database = _db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Item>(_db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices below: index 1 is id, 6 is `public`
                // (from isPublic), 8 is `leaveID` (from leaveId) and 10 is status. OR REPLACE
                // means a row that clashes with a stored one on a unique constraint, such as an
                // equal key, replaces it instead of making the insert fail.
                return "INSERT OR REPLACE INTO `notification`(`id`,`type`,`expiresOn`,`subject`,`message`,`public`,`url`,`leaveID`,`userType`,`status`,`dateAdded`,`sender_guid`,`sender_name`,`sender_company_guid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Item value) {
                // id is bound as a number with no null check, so an id of 0 is stored as 0 and not
                // turned into NULL as the project insert does.
                stmt.bindLong(1, value.id);
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.expiresOn == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.expiresOn);
                }
                if (value.subject == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.subject);
                }
                if (value.message == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.message);
                }
                if (value.isPublic == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.isPublic);
                }
                if (value.url == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.url);
                }
                if (value.leaveId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.leaveId);
                }
                if (value.userType == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.userType);
                }
                // status is bound without a null check; a value of 0 is what getPendingItems
                // selects.
                stmt.bindLong(10, value.status);
                if (value.dateAdded == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.dateAdded);
                }
                if (value.senderGuid == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.senderGuid);
                }
                if (value.senderName == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.senderName);
                }
                if (value.senderCompanyGuid == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.senderCompanyGuid);
                }
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification";
                return _query;
            }
        };
        this.updateStatusStatement = new androidx.room.SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // Parameter order is status first and id second, matching the binds in
                // updateItemStatus.
                final String _query = "UPDATE notification SET status=? WHERE id = ?";
                return _query;
            }
        };
        this.updateAllStatusStatement = new androidx.room.SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table gets the same status.
                final String _query = "UPDATE notification SET status=?";
                return _query;
            }
        };
    }

    @Override
    public void clear() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to Room even if the delete throws. In that case
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back, leaving
        // the table unchanged.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public io.reactivex.Observable<List<Item>> getItems() {
        // Rows come back newest id first: ids 3, 10 and 5 are returned as 10, 5, 3.
        final String _sql = "SELECT * FROM notification ORDER BY id DESC";
        // The query object is taken when getItems is called, not when someone subscribes. It is
        // returned only in finalize below, once the callable is garbage-collected. It has zero
        // arguments, so nothing is bound.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // fromCallable runs call() again for each subscriber, on that subscriber's thread or
        // scheduler, emits a single list and completes. Later table changes are not pushed to
        // existing subscribers.
        return io.reactivex.Observable.fromCallable(new Callable<List<Item>>() {
            @Override
            public List<Item> call() {
                // The cursor is closed in finally, so it is released even when a column lookup or
                // the mapping throws. The exception then reaches the subscriber as an error.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column indices are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing from the result.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfExpiresOn = _cursor.getColumnIndexOrThrow("expiresOn");
                    final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfIsPublic = _cursor.getColumnIndexOrThrow("public");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("leaveID");
                    final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("dateAdded");
                    final int _cursorIndexOfSenderGuid = _cursor.getColumnIndexOrThrow("sender_guid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("sender_name");
                    final int _cursorIndexOfSenderCompanyGuid = _cursor.getColumnIndexOrThrow("sender_company_guid");
                    // Capacity is preset to the row count; an empty table yields an empty list,
                    // not null.
                    final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Item _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpExpiresOn;
                        _tmpExpiresOn = _cursor.getString(_cursorIndexOfExpiresOn);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpIsPublic;
                        _tmpIsPublic = _cursor.getString(_cursorIndexOfIsPublic);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        final String _tmpLeaveId;
                        _tmpLeaveId = _cursor.getString(_cursorIndexOfLeaveId);
                        final String _tmpUserType;
                        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpDateAdded;
                        _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
                        final String _tmpSenderGuid;
                        _tmpSenderGuid = _cursor.getString(_cursorIndexOfSenderGuid);
                        final String _tmpSenderName;
                        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        final String _tmpSenderCompanyGuid;
                        _tmpSenderCompanyGuid = _cursor.getString(_cursorIndexOfSenderCompanyGuid);
                        // Argument order must match the Item constructor's parameters. Swapping
                        // two String columns would still compile and silently mix the fields.
                        _item = new Item(_tmpId,_tmpType,_tmpExpiresOn,_tmpSubject,_tmpMessage,_tmpIsPublic,_tmpUrl,_tmpLeaveId,_tmpUserType,_tmpStatus,_tmpDateAdded,_tmpSenderGuid,_tmpSenderName,_tmpSenderCompanyGuid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the query back to Room's pool; because this depends on finalization, the
                // timing is up to the garbage collector.
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Observable<List<Item>> getPendingItems() {
        // Pending means a status of exactly 0. There is no ORDER BY, so rows come in whatever
        // order SQLite returns them.
        final String _sql = "SELECT * FROM notification WHERE status = 0";
        // Acquired at call time and released on finalize, with the same lifetime as in getItems.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Observable.fromCallable(new Callable<List<Item>>() {
            @Override
            public List<Item> call() {
                // Mapping is identical to getItems; a column change must be made in both methods
                // and in the insert adapter.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfExpiresOn = _cursor.getColumnIndexOrThrow("expiresOn");
                    final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfIsPublic = _cursor.getColumnIndexOrThrow("public");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("leaveID");
                    final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("dateAdded");
                    final int _cursorIndexOfSenderGuid = _cursor.getColumnIndexOrThrow("sender_guid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("sender_name");
                    final int _cursorIndexOfSenderCompanyGuid = _cursor.getColumnIndexOrThrow("sender_company_guid");
                    final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Item _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpExpiresOn;
                        _tmpExpiresOn = _cursor.getString(_cursorIndexOfExpiresOn);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpIsPublic;
                        _tmpIsPublic = _cursor.getString(_cursorIndexOfIsPublic);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        final String _tmpLeaveId;
                        _tmpLeaveId = _cursor.getString(_cursorIndexOfLeaveId);
                        final String _tmpUserType;
                        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpDateAdded;
                        _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
                        final String _tmpSenderGuid;
                        _tmpSenderGuid = _cursor.getString(_cursorIndexOfSenderGuid);
                        final String _tmpSenderName;
                        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        final String _tmpSenderCompanyGuid;
                        _tmpSenderCompanyGuid = _cursor.getString(_cursorIndexOfSenderCompanyGuid);
                        _item = new Item(_tmpId,_tmpType,_tmpExpiresOn,_tmpSubject,_tmpMessage,_tmpIsPublic,_tmpUrl,_tmpLeaveId,_tmpUserType,_tmpStatus,_tmpDateAdded,_tmpSenderGuid,_tmpSenderName,_tmpSenderCompanyGuid);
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
    public void insertItems(final List<Item> item) {
        // The whole list goes in one transaction, so if any row fails, none of the list is kept.
        // An empty list commits with nothing written.
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Sets the given status on every notification.
    @Override
    public void deleteItem(final int status) {
        // Uses the same acquire, transaction and release order as clear, so a failed update rolls
        // back and the statement is still returned.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateAllStatusStatement.acquire();
        database.beginTransaction();
        try {
            // Binding the status on every call overwrites whatever value the shared statement held
            // from its previous use.
            _stmt.bindLong(1, status);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAllStatusStatement.release(_stmt);
        }
    }

    @Override
    public void updateItemStatus(final int id, final int status) {
        // An id with no matching row updates nothing and raises no error. For example, id 42 with
        // status 1 changes only row 42, which then no longer appears in getPendingItems.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.bindLong(1, status);
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatusStatement.release(_stmt);
        }
    }
}

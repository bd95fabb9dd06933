/*
 * Stores SessionDto rows in the session table through one RoomDatabase. An insert statement writes
 * four columns with OR REPLACE and returns the new row id, and a shared delete clears the table,
 * each inside a transaction. observeSession reads at most one row per subscription, turns it back
 * into a SessionDto, and signals an error when the table is empty.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.SessionDto;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SessionDaoImpl extends SessionDao {
    /**
     * Used for every transaction and query in this class.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Built once and reused; OR REPLACE lets a session with an existing key overwrite the old row.
     */
    private final androidx.room.EntityInsertionAdapter<SessionDto> insertAdapter;

    /**
     * Reusable DELETE that deleteAll acquires and must release after the transaction ends.
     */
    private final androidx.room.SharedSQLiteStatement deleteAdapter;

    public SessionDaoImpl(final androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<SessionDto>(database) {

            @Override
            public String createQuery() {
                // Bind positions 1 to 4 follow this column order, which differs from the
                // SessionDto constructor order used when reading.
                return "INSERT OR REPLACE INTO `session`(`user_guid`,`company_guid`,`is_super_user`,`key_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                               final SessionDto value) {
                if (value.userGuid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userGuid);
                }
                if (value.companyGuid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.companyGuid);
                }
                // isSuperUser is written as 1 or 0, and read back with != 0 in observeSession.
                stmt.bindLong(3, value.isSuperUser ? 1 : 0);
                if (value.keyId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.keyId);
                }
            }
        };
        this.deleteAdapter = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session";
            }
        };
    }

    @Override
    public long insertSession(final SessionDto item) {
        database.beginTransaction();
        try {
            // The value from insertAndReturnId(item) is kept and returned only after
            // setTransactionSuccessful() succeeds. If either throws, endTransaction() still runs
            // and nothing is returned.
            long _result = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the transaction starts and handed back only after it ends,
        // whether or not the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    @Override
    public io.reactivex.Observable<SessionDto> observeSession() {
        // LIMIT 0,1 means offset 0 and at most one row; with no ORDER BY, which row comes back is
        // not fixed when the table holds several.
        final String _sql = "SELECT * FROM session LIMIT 0,1";
        // The second argument is the bind-argument count, zero because the SQL has no
        // placeholders.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Observable.fromCallable runs the query once per subscription and emits a single session,
        // so later table changes are not pushed to an existing subscriber.
        return io.reactivex.Observable.fromCallable(new Callable<SessionDto>() {
            @Override
            public SessionDto call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
                    final int _cursorIndexOfCompanyGuid = _cursor.getColumnIndexOrThrow("company_guid");
                    final int _cursorIndexOfIsSuperUser = _cursor.getColumnIndexOrThrow("is_super_user");
                    final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("key_id");
                    final SessionDto _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserGuid;
                        _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
                        final String _tmpCompanyGuid;
                        _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
                        final boolean _tmpIsSuperUser;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSuperUser);
                        _tmpIsSuperUser = _tmp != 0;
                        final String _tmpKeyId;
                        _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
                        // The constructor takes keyId second and companyGuid third, unlike the
                        // column order, so key_id goes to the second argument.
                        _result = new SessionDto(_tmpUserGuid, _tmpKeyId, _tmpCompanyGuid, _tmpIsSuperUser);
                    } else {
                        _result = null;
                    }
                    // An empty table is reported as an error rather than a null session.
                    if (_result == null) {
                        // Thrown from the callable, this reaches the subscriber as onError, with
                        // the SQL text in the message.
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only once the source itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

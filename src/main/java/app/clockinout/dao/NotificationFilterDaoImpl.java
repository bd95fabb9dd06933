/*
 * Persists AuthDto objects in the `notification_filter` table through Room, with synchronous
 * writes and RxJava Observables for reads. Fields are not mapped to columns by name: token is
 * stored in `name`, userId in `id`, isActive in `adefault` and isAdmin in `show`. Both query
 * methods read them back the same way. The two booleans are kept as integers 1 and 0. Each write
 * borrows the insertion adapter or the shared delete statement inside a transaction, so a failure
 * leaves the table unchanged.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.AuthDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationFilterDaoImpl extends NotificationFilterDao {
    private final androidx.room.RoomDatabase database;

    // Reused by every insertAll batch. INSERT OR REPLACE means a row clashing on a unique
    // constraint replaces the stored one instead of failing.
    private final androidx.room.EntityInsertionAdapter<AuthDto> insertionAdapter;

    // Compiled DELETE shared by deleteAll calls and acquired and released around each use.
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public NotificationFilterDaoImpl(final androidx.room.RoomDatabase _db) {
        this.database = _db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<AuthDto>(_db) {
            @Override
            public String createQuery() {
                // Bind indices follow this column order: 1 is name, 2 is id, 3 is adefault and 4
                // is show.
                return "INSERT OR REPLACE INTO `notification_filter`(`name`,`id`,`adefault`,`show`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AuthDto value) {
                // A null token or userId is stored as SQL NULL.
                if (value.token == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.token);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                final int _tmp;
                // true is stored as 1 and false as 0; for example, isActive true and isAdmin false
                // give adefault 1 and show 0.
                _tmp = value.isActive ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isAdmin ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification_filter";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<AuthDto> authDtoList) {
        // One transaction covers the whole list, so a failing insert discards the entire batch. An
        // empty list commits without writing anything.
        database.beginTransaction();
        try {
            insertionAdapter.insert(authDtoList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is released in finally after the transaction ends, so it returns to Room
        // even when the delete throws and is rolled back.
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
    public io.reactivex.Observable<List<AuthDto>> getByName(final String name) {
        // Matches by equality on the `name` column, which holds AuthDto.token.
        final String _sql = "SELECT * FROM notification_filter WHERE name = ?";
        // The name is bound now, at call time, so each returned Observable keeps the name it was
        // created with. Re-subscribing reruns the query with that same name.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        // A null name binds NULL, and `name = NULL` is never true in SQL, so the Observable then
        // emits an empty list.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        return io.reactivex.Observable.fromCallable(new Callable<List<AuthDto>>() {
            @Override
            public List<AuthDto> call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    // The index variables are named after DTO fields, not columns: token is read
                    // from `name` and userId from `id`.
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("adefault");
                    final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("show");
                    final List<AuthDto> _result = new ArrayList<AuthDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AuthDto _item;
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final boolean _tmpIsActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                        // Any nonzero stored value reads as true; for example, 2 gives true and 0
                        // gives false.
                        _tmpIsActive = _tmp != 0;
                        final boolean _tmpIsAdmin;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIsAdmin = _tmp_1 != 0;
                        _item = new AuthDto(_tmpToken,_tmpUserId,_tmpIsActive,_tmpIsAdmin);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the bound query to Room's pool only when the callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Observable<List<AuthDto>> getAll() {
        // Has no WHERE or ORDER BY. Its row mapping is the same as in getByName, so a column
        // change must be made in both methods and in bind.
        final String _sql = "SELECT * FROM notification_filter";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Observable.fromCallable(new Callable<List<AuthDto>>() {
            @Override
            public List<AuthDto> call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("adefault");
                    final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("show");
                    final List<AuthDto> _result = new ArrayList<AuthDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AuthDto _item;
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final boolean _tmpIsActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp != 0;
                        final boolean _tmpIsAdmin;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIsAdmin = _tmp_1 != 0;
                        _item = new AuthDto(_tmpToken,_tmpUserId,_tmpIsActive,_tmpIsAdmin);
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
}

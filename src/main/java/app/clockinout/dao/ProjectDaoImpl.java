/*
 * Saves and loads Project2 rows in `project_table` through Room. insertAll and deleteAll each run
 * synchronously inside their own transaction, while getAll returns a Maybe that queries on
 * subscription. The id is handled apart from the other fields. On write it passes through nullif.
 * On read it is assigned to the field after construction, because the Project2 constructor takes
 * only guid, code and description.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.Project2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDaoImpl extends ProjectDao {
    private final androidx.room.RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<Project2> insertionAdapter;

    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public ProjectDaoImpl(final androidx.room.RoomDatabase _db) {
        this.database = _db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Project2>(_db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL and leaves any other id, such as 12, as
                // it is; what the database stores in place of NULL depends on the `id` column's
                // definition. OR REPLACE replaces a row that clashes on a unique constraint.
                return "INSERT OR REPLACE INTO `project_table`(`id`,`project_guid`,`project_code`,`description`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Project2 value) {
                // Bound without a null check; 0 is the one value the query's nullif maps to NULL.
                stmt.bindLong(1, value.id);
                if (value.projectGuid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.projectGuid);
                }
                if (value.projectCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.projectCode);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM project_table";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<Project2> projects) {
        database.beginTransaction();
        try {
            // All projects go in one transaction, so a failing row discards the whole list. An
            // empty list commits with no rows written.
            insertionAdapter.insert(projects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is released in finally after the transaction ends, so it returns to Room
        // even if the delete throws and rolls back.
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
    public io.reactivex.Maybe<List<Project2>> getAll() {
        final String _sql = "SELECT * FROM project_table";
        // Acquired when getAll is called and released only in finalize, once the callable is
        // garbage-collected.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Unlike the notification queries, this one is returned as a Maybe rather than an
        // Observable, built with fromCallable.
        return io.reactivex.Maybe.fromCallable(new Callable<List<Project2>>() {
            // This callable always returns a list, empty when the table is empty, so the Maybe
            // emits a success value and never completes without one.
            @Override
            public List<Project2> call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfProjectGuid = _cursor.getColumnIndexOrThrow("project_guid");
                    final int _cursorIndexOfProjectCode = _cursor.getColumnIndexOrThrow("project_code");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final List<Project2> _result = new ArrayList<Project2>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Project2 _item;
                        final String _tmpProjectGuid;
                        _tmpProjectGuid = _cursor.getString(_cursorIndexOfProjectGuid);
                        final String _tmpProjectCode;
                        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        // The constructor has no id parameter, so the stored id is copied onto the
                        // object afterwards; leaving that step out would give every loaded project
                        // the default id.
                        _item = new Project2(_tmpProjectGuid,_tmpProjectCode,_tmpDescription);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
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

/*
 * Records notification ids in the single-column `readed_notification` table through Room. insert
 * writes one marker inside a transaction using a reusable INSERT OR REPLACE adapter. getAll
 * returns an Observable that, on each subscription, reads every stored id back into
 * ReadNotificationDto objects.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.ReadNotificationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadedNotificationDaoImpl extends ReadedNotificationDao {
    private final androidx.room.RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<ReadNotificationDto> insertionAdapter;

    public ReadedNotificationDaoImpl(final androidx.room.RoomDatabase _db) {
        this.database = _db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ReadNotificationDto>(_db) {
            @Override
            public String createQuery() {
                // The dto's notificationId is stored in column `id`; OR REPLACE makes a clash on a
                // unique constraint replace the row instead of failing.
                return "INSERT OR REPLACE INTO `readed_notification`(`id`) VALUES (?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final ReadNotificationDto value) {
                // Bound as a number with no null check, so an id of 0 is stored as 0.
                stmt.bindLong(1, value.notificationId);
            }
        };
    }

    @Override
    public io.reactivex.Observable<List<ReadNotificationDto>> getAll() {
        final String _sql = "SELECT * FROM readed_notification";
        // Acquired when getAll is called and released only in finalize. Each subscription runs the
        // query again and emits the list current at that moment.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Observable.fromCallable(new Callable<List<ReadNotificationDto>>() {
            @Override
            public List<ReadNotificationDto> call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("id");
                    final List<ReadNotificationDto> _result = new ArrayList<ReadNotificationDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReadNotificationDto _item;
                        final int _tmpNotificationId;
                        // Reads column `id` back into notificationId, the reverse of the bind
                        // above; an empty table gives an empty list.
                        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                        _item = new ReadNotificationDto(_tmpNotificationId);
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
    public void insert(final ReadNotificationDto readNotificationDto) {
        // The insert runs in a transaction, so an exception skips setTransactionSuccessful and
        // endTransaction rolls it back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(readNotificationDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

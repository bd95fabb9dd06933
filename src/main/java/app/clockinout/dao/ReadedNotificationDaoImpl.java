package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.ReadNotificationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadedNotificationDaoImpl extends ReadedNotificationDao {
    private final d.q.g_2 database;

    private final d.q.d_2<ReadNotificationDto> insertionAdapter;

    public ReadedNotificationDaoImpl(final d.q.g_2 _db) {
        this.database = _db;
        this.insertionAdapter = new d.q.d_2<ReadNotificationDto>(_db) {
            @Override
            public String d() {
                // Inserting an id already recorded replaces it, so marking the same notification
                // twice leaves a single row.
                return "INSERT OR REPLACE INTO `readed_notification`(`id`) VALUES (?)";
            }

            @Override
            public void g(final d.r.a.f_2 stmt, final ReadNotificationDto value) {
                stmt.X(1, value.notificationId);
            }
        };
    }

    @Override
    public h.a.p<List<ReadNotificationDto>> getAll() {
        final String _sql = "SELECT * FROM readed_notification";
        final d.q.j_2 _statement = d.q.j_2.e(_sql, 0);
        return h.a.p.g(new Callable<List<ReadNotificationDto>>() {
            @Override
            public List<ReadNotificationDto> call() {
                final Cursor _cursor = database.o(_statement);
                try {
                    final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("id");
                    final List<ReadNotificationDto> _result = new ArrayList<ReadNotificationDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReadNotificationDto _item;
                        final int _tmpNotificationId;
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
                _statement.n();
            }
        });
    }

    @Override
    public void insert(final ReadNotificationDto readNotificationDto) {
        database.b();
        try {
            // Inserts one record, as opposed to the list insert used by the other DAOs, inside its
            // own transaction.
            insertionAdapter.i(readNotificationDto);
            database.q();
        } finally {
            database.f();
        }
    }
}

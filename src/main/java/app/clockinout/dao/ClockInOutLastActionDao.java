/*
 * Stores and reads ReportDto rows in clockinout_last_action_table through Room, filling in the
 * lookup, count, insert and update hooks that ClockInOutUpsertBase declares. The constructor
 * builds one insert statement and one update statement. Their bind methods map the same seven
 * ReportDto fields onto the seven table columns in a fixed order. The synchronous methods run
 * their query or statement at once and close cursors and release queries before returning.
 * findLatestByGuids instead binds its arguments immediately but defers the query into a Single
 * that runs again on each subscription. Each insert and each update runs inside its own
 * transaction.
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

import app.data.model.dto.ReportDto;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class ClockInOutLastActionDao extends ClockInOutUpsertBase {
    private final RoomDatabase database;
    /**
     * Built once in the constructor; each insertNew call reuses its statement.
     */
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public ClockInOutLastActionDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ReportDto>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces any existing row that would break a uniqueness
                // constraint instead of failing. nullif(?, 0) stores a code of 0 as NULL in _id,
                // while any other code is written as given.
                return "INSERT OR REPLACE INTO `clockinout_last_action_table`(`_id`,`company_guid`,`user_guid`,`timestamp`,`server_time`,`operation_type`,`transaction_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportDto record) {
                // Positions follow the column list: code to _id, title to company_guid,
                // description to user_guid, startDate to timestamp, endDate to server_time, count
                // to operation_type and status to transaction_id.
                statement.bindLong(1, record.code);
                String title = record.title;
                // Each nullable string is bound explicitly, so a null field writes SQL NULL into
                // its column.
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String description = record.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                String startDate = record.startDate;
                if (startDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, startDate);
                }
                String endDate = record.endDate;
                if (endDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, endDate);
                }
                statement.bindLong(6, record.count);
                String status = record.status;
                if (status == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, status);
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<ReportDto>(database) {
            @Override
            public String createQuery() {
                // Targets the row whose _id equals the record's code. OR REPLACE means that if the
                // new values collide with another row on a uniqueness constraint, that other row
                // is removed instead of the update failing.
                return "UPDATE OR REPLACE `clockinout_last_action_table` SET `_id` = ?,`company_guid` = ?,`user_guid` = ?,`timestamp` = ?,`server_time` = ?,`operation_type` = ?,`transaction_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportDto record) {
                // Binds the same seven fields in the same positions as the insert, so both
                // statements write identical column values for one record.
                statement.bindLong(1, record.code);
                String title = record.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String description = record.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                String startDate = record.startDate;
                if (startDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, startDate);
                }
                String endDate = record.endDate;
                if (endDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, endDate);
                }
                statement.bindLong(6, record.count);
                String status = record.status;
                if (status == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, status);
                }
                // The eighth placeholder is the WHERE key; since it equals the first, _id is
                // rewritten with its own value.
                statement.bindLong(8, record.code);
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM clockinout_last_action_table";
            }
        };
    }

    /**
     * Returns the integer in the first column of the first row whose company and user match and
     * whose timestamp is below the given value, or 0 when no row matches. With SELECT *, that is
     * the table's first declared column. The query has no ORDER BY, so when several rows match,
     * SQLite decides which comes first.
     */
    @Override
    int findId(String companyGuid, String userGuid, String timestamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clockinout_last_action_table WHERE company_guid = ? AND user_guid = ? AND timestamp < ? ",
                3);
        // A null argument is bound as NULL. In SQL, a comparison with NULL is never true, so a
        // null guid or timestamp matches no row and the method returns 0.
        if (companyGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, companyGuid);
        }
        if (userGuid == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, userGuid);
        }
        if (timestamp == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, timestamp);
        }
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Each subscription runs the query for the given company and user and builds a ReportDto from
     * the first row. When no row matches, it signals EmptyResultSetException through the Single.
     * With no ORDER BY, the row returned among several matches is whichever SQLite yields first.
     */
    @Override
    public Single<ReportDto> findLatestByGuids(String companyGuid, String userGuid) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clockinout_last_action_table WHERE company_guid = ? AND user_guid = ?", 2);
        if (companyGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, companyGuid);
        }
        if (userGuid == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, userGuid);
        }
        return Single.fromCallable(new Callable<ReportDto>() {
            @Override
            public ReportDto call() {
                Cursor cursor = database.query(query);
                ReportDto record;
                try {
                    // Column indexes are looked up by name, so the mapping does not depend on the
                    // table's column order; a missing column throws IllegalArgumentException.
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    int companyGuidColumn = cursor.getColumnIndexOrThrow("company_guid");
                    int userGuidColumn = cursor.getColumnIndexOrThrow("user_guid");
                    int timestampColumn = cursor.getColumnIndexOrThrow("timestamp");
                    int serverTimeColumn = cursor.getColumnIndexOrThrow("server_time");
                    int operationTypeColumn = cursor.getColumnIndexOrThrow("operation_type");
                    int transactionIdColumn = cursor.getColumnIndexOrThrow("transaction_id");
                    if (cursor.moveToFirst()) {
                        String rowCompanyGuid = cursor.getString(companyGuidColumn);
                        String rowUserGuid = cursor.getString(userGuidColumn);
                        String rowTimestamp = cursor.getString(timestampColumn);
                        String rowServerTime = cursor.getString(serverTimeColumn);
                        int rowOperationType = cursor.getInt(operationTypeColumn);
                        String rowTransactionId = cursor.getString(transactionIdColumn);
                        // The constructor takes the six non-key columns in this order. _id is
                        // copied into code afterwards, so passing this record to updateExisting
                        // targets the same row.
                        record = new ReportDto(rowCompanyGuid, rowUserGuid, rowTimestamp, rowServerTime, rowOperationType,
                                rowTransactionId);
                        record.code = cursor.getInt(idColumn);
                    } else {
                        record = null;
                    }
                    // An empty result becomes an error rather than a null value, because an RxJava
                    // Single cannot emit null.
                    if (record == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                } finally {
                    cursor.close();
                }
                return record;
            }

            // the query is released once the callable is garbage collected
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Marks the transaction successful only after the insert returns, so an exception leaves it
     * unmarked and endTransaction rolls it back. Returns the row id that the insert adapter
     * reports for the new row.
     */
    @Override
    long insertNew(ReportDto record) {
        database.beginTransaction();
        long id;
        try {
            id = insertionAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    /**
     * Returns the first column of the first row whose company and user match, read as a long, or 0
     * when no row matches. Null guids match nothing for the same reason as in findId.
     */
    @Override
    long countExisting(String companyGuid, String userGuid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clockinout_last_action_table WHERE company_guid = ? AND user_guid = ?", 2);
        if (companyGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, companyGuid);
        }
        if (userGuid == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, userGuid);
        }
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the update in its own transaction and returns the number of rows the adapter reports as
     * changed, which is 0 when no row has an _id equal to the record's code.
     */
    @Override
    int updateExisting(ReportDto record) {
        database.beginTransaction();
        int rows;
        try {
            rows = updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return rows;
    }
}

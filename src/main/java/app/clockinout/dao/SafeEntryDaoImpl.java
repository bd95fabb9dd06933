/*
 * Reads and writes NotificationSetting rows in safe_entry_table through one RoomDatabase. The
 * constructor builds two reusable statements: an insert that binds all seven columns and a delete
 * with no condition. Each write runs inside a transaction that commits only if the statement
 * returns normally. Lookups match user_guid and company_guid with LIKE and map the first row back
 * into a NotificationSetting. observeSetting defers the query until subscription, while
 * findSetting runs it at once on the calling thread.
 */
package app.clockinout.dao;

import android.database.Cursor;

import app.data.model.dto.NotificationSetting;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SafeEntryDaoImpl extends NotificationSettingDao {
    /**
     * Shared by every method for transactions and queries; both statements built in the
     * constructor are tied to it.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Built once in the constructor and reused by each insertSetting call; OR REPLACE makes a row
     * that collides with an existing key replace that row instead of failing.
     */
    private final androidx.room.EntityInsertionAdapter<NotificationSetting> insertAdapter;

    /**
     * Holds one compiled DELETE; acquire() hands it out and release() must return it, which
     * deleteAll does in its finally block.
     */
    private final androidx.room.SharedSQLiteStatement deleteAdapter;

    public SafeEntryDaoImpl(final androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<NotificationSetting>(database) {

            @Override
            public String createQuery() {
                // Placeholder positions 1 to 7 follow this column list, and bind() below must use
                // the same order.
                return "INSERT OR REPLACE INTO `safe_entry_table`(`user_guid`,`company_guid`,`fullName`,`mobile_number`,`nric_fin`,`safe_entry_flag`,`is_resident`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                               final NotificationSetting value) {
                // Each nullable string goes through bindNull rather than bindString, so a null
                // field becomes SQL NULL in its column.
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
                if (value.fullName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.fullName);
                }
                if (value.mobileNumber == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mobileNumber);
                }
                if (value.nricFin == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.nricFin);
                }
                // Booleans are stored as integers: true becomes 1 and false 0, which the readers
                // turn back into booleans with != 0.
                stmt.bindLong(6, value.safeEntryFlag ? 1 : 0);
                stmt.bindLong(7, value.isResident ? 1 : 0);
            }
        };
        this.deleteAdapter = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM safe_entry_table";
            }
        };
    }

    @Override
    public void insertSetting(final NotificationSetting item) {
        // The finally block ensures endTransaction() runs even if insert(item) throws.
        // setTransactionSuccessful() is reached only when the insert returns normally.
        database.beginTransaction();
        try {
            // With OR REPLACE, inserting a setting whose key already exists overwrites that row
            // rather than adding a second one.
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement taken here is handed back to deleteAdapter in finally, after
        // endTransaction(), whether executeUpdateDelete() succeeds or throws.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            // The count of deleted rows returned here is discarded; an empty table simply deletes
            // nothing and the transaction still commits.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    @Override
    public io.reactivex.Maybe<NotificationSetting> observeSetting(
            final String userGuid, final String companyGuid) {
        // LIKE treats % and _ inside a guid as wildcards, and a null argument binds NULL, which
        // LIKE matches against no row, so the lookup then finds nothing.
        final String _sql = "SELECT * FROM safe_entry_table WHERE user_guid LIKE ? AND company_guid LIKE ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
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
        // The statement is bound now but queried only when the Maybe is subscribed, and each
        // subscription runs it again with the same arguments.
        return io.reactivex.Maybe.fromCallable(new Callable<NotificationSetting>() {
            @Override
            public NotificationSetting call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are resolved by name; a missing column makes
                    // getColumnIndexOrThrow throw instead of reading the wrong field.
                    final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
                    final int _cursorIndexOfCompanyGuid = _cursor.getColumnIndexOrThrow("company_guid");
                    final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
                    final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
                    final int _cursorIndexOfNricFin = _cursor.getColumnIndexOrThrow("nric_fin");
                    final int _cursorIndexOfSafeEntryFlag = _cursor.getColumnIndexOrThrow("safe_entry_flag");
                    final int _cursorIndexOfIsResident = _cursor.getColumnIndexOrThrow("is_resident");
                    final NotificationSetting _result;
                    // Only the first matching row is read; any further matches are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserGuid;
                        _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
                        final String _tmpCompanyGuid;
                        _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        final String _tmpMobileNumber;
                        _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                        final String _tmpNricFin;
                        _tmpNricFin = _cursor.getString(_cursorIndexOfNricFin);
                        final boolean _tmpSafeEntryFlag;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSafeEntryFlag);
                        // Any nonzero stored value counts as true, e.g. 1 gives true and 0 gives
                        // false.
                        _tmpSafeEntryFlag = _tmp != 0;
                        final boolean _tmpIsResident;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsResident);
                        _tmpIsResident = _tmp_1 != 0;
                        _result = new NotificationSetting(_tmpUserGuid, _tmpCompanyGuid, _tmpFullName, _tmpMobileNumber, _tmpNricFin, _tmpSafeEntryFlag, _tmpIsResident);
                    } else {
                        // Returning null from the callable makes Maybe.fromCallable complete
                        // without emitting a value.
                        _result = null;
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

    /**
     * Same query and row mapping as observeSetting, but executed synchronously on the calling
     * thread, returning null when no row matches.
     */
    @Override
    public NotificationSetting findSetting(final String userGuid,
                                                           final String companyGuid) {
        final String _sql = "SELECT * FROM safe_entry_table WHERE user_guid LIKE ? AND company_guid LIKE ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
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
        // The query runs immediately here, unlike the deferred variant above.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUserGuid = _cursor.getColumnIndexOrThrow("user_guid");
            final int _cursorIndexOfCompanyGuid = _cursor.getColumnIndexOrThrow("company_guid");
            final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
            final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
            final int _cursorIndexOfNricFin = _cursor.getColumnIndexOrThrow("nric_fin");
            final int _cursorIndexOfSafeEntryFlag = _cursor.getColumnIndexOrThrow("safe_entry_flag");
            final int _cursorIndexOfIsResident = _cursor.getColumnIndexOrThrow("is_resident");
            final NotificationSetting _result;
            // Only the first row is mapped, so with several matches the result is whichever row
            // SQLite returns first.
            if (_cursor.moveToFirst()) {
                final String _tmpUserGuid;
                _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
                final String _tmpCompanyGuid;
                _tmpCompanyGuid = _cursor.getString(_cursorIndexOfCompanyGuid);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                final String _tmpMobileNumber;
                _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                final String _tmpNricFin;
                _tmpNricFin = _cursor.getString(_cursorIndexOfNricFin);
                final boolean _tmpSafeEntryFlag;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSafeEntryFlag);
                _tmpSafeEntryFlag = _tmp != 0;
                final boolean _tmpIsResident;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsResident);
                _tmpIsResident = _tmp_1 != 0;
                _result = new NotificationSetting(_tmpUserGuid, _tmpCompanyGuid, _tmpFullName, _tmpMobileNumber, _tmpNricFin, _tmpSafeEntryFlag, _tmpIsResident);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before release() is called on the statement it was read from.
            _statement.release();
        }
    }
}

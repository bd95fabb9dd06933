/*
 * Gives the app one shared Room database for its local cache and upgrades older on-disk schemas
 * one version at a time. getDatabase builds the instance on the first call and registers three
 * Migration objects, and each of these hands off to a static migrateXToY helper that runs raw SQL.
 * The 1→2 step adds clock_inout columns only when getColumnIndex2 finds them missing. The 2→3 step
 * drops and recreates the contact and notification tables, so rows in them do not survive it. Room
 * chains registered migrations in order, so a version-1 file passes through 1→2, 2→3 and 3→4 in
 * turn.
 */
package com.quavorio.individual.data.cache.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.clockinout.dao.ClockInOutUpsertBase;
import app.clockinout.dao.CompanyGuidDao;
import app.clockinout.dao.ContactDao;
import app.clockinout.dao.ContactFavouriteDao;
import app.clockinout.dao.GeofenceDao;
import app.clockinout.dao.ItemDao;
import app.clockinout.dao.NotificationFilterDao;
import app.clockinout.dao.ProjectDao;
import app.clockinout.dao.ReadedNotificationDao;
import app.clockinout.dao.NotificationSettingDao;
import app.clockinout.dao.SessionDao;

public abstract class QuavoRioIndividualDatabase extends RoomDatabase {

    /**
     * Cached handle. It is only written inside the synchronized getDatabase, so two threads making
     * the first call at the same time still build a single database.
     */
    private static QuavoRioIndividualDatabase instance;

    public abstract NotificationFilterDao getNotificationFilterDao();
    public abstract ProjectDao getProjectDao();
    public abstract ReadedNotificationDao getReadedNotificationDao();
    public abstract NotificationSettingDao getSafeEntryDao();
    public abstract SessionDao getSessionDao();
    public abstract ContactFavouriteDao getContactFavouriteDao();
    public abstract ClockInOutUpsertBase getClockInOutDao();
    public abstract CompanyGuidDao getCompanyGuidDao();
    public abstract ContactDao getContactDao();
    public abstract GeofenceDao getGeofenceDao();
    public abstract ItemDao getNotificationDao();

    // Returns -1 when the table has no such column
    private static int getColumnIndex2(final androidx.sqlite.db.SupportSQLiteDatabase database, String table, String column) {
        int index = -1;
        // Runs a full SELECT only to get the result's column names and then asks the cursor for
        // the column's position; no rows are read. For example, if clock_inout has no user_name
        // column, getColumnIndex returns -1 and migrate1To2 adds it.
        final Cursor cursor = database.query("SELECT * FROM " + table);
        index = cursor.getColumnIndex(column);
        return index;
    }

    /**
     * Replaces both contact tables. The DROPs run first so that the CREATE IF NOT EXISTS
     * statements build the new column layout instead of keeping the old table. Any stored contacts
     * and favourites are discarded.
     */
    private static void createContactTables(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE contact_table");
        database.execSQL("DROP TABLE contact_fav_table");
        // Both tables use the same column list: user_guid is the non-null primary key and
        // is_favourite is a non-null integer that defaults to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS contact_table(user_guid TEXT PRIMARY KEY NOT NULL, fullName TEXT, designation TEXT,image_url TEXT, work_email TEXT,work_phone TEXT, personal_email TEXT,personal_phone TEXT, nric TEXT,fin TEXT, nationality TEXT,resident_status TEXT, date_of_birth TEXT,department TEXT, job_grade TEXT, report_to TEXT,is_favourite INTEGER DEFAULT 0 NOT NULL);");
        database.execSQL("CREATE TABLE IF NOT EXISTS contact_fav_table(user_guid TEXT PRIMARY KEY NOT NULL, fullName TEXT, designation TEXT,image_url TEXT, work_email TEXT,work_phone TEXT, personal_email TEXT,personal_phone TEXT, nric TEXT,fin TEXT, nationality TEXT,resident_status TEXT, date_of_birth TEXT,department TEXT, job_grade TEXT, report_to TEXT,is_favourite INTEGER DEFAULT 0 NOT NULL);");
    }

    /**
     * Builds the database on the first call and returns the same object on every later call, which
     * ignores their context argument. Only the application context is passed to Room, so the
     * cached instance does not keep the caller's own context alive.
     */
    public synchronized static QuavoRioIndividualDatabase getDatabase(Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder =
                    Room.databaseBuilder(context.getApplicationContext(),
                            QuavoRioIndividualDatabase.class, "justloginindividual.db");
            // With all three steps registered, Room can reach the newer schema from version 1, 2
            // or 3 by running consecutive migrations. For example, a version-2 file runs 2→3 and
            // then 3→4.
            builder.addMigrations(migration1To2);
            builder.addMigrations(migration2To3);
            builder.addMigrations(migration3To4);
            instance = (QuavoRioIndividualDatabase) builder.build();
        }
        return instance;
    }

    /**
     * Each Migration holds its start and end versions, and Room picks the one whose start matches
     * the stored version.
     */
    private static final androidx.room.migration.Migration migration1To2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
            System.out.println("MIGRATION_1_2");
            // migration operations
            migrate1To2(database);

        }
    };
    private static final androidx.room.migration.Migration migration2To3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
            // migration operations
            System.out.println("MIGRATION_2_3");
            migrate2To3(database);
        }
    };

    private static final androidx.room.migration.Migration  migration3To4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
            // migration operations
            System.out.println("MIGRATION_3_4");
            migrate3To4(database);
        }
    };

    /**
     * Drops the old table and recreates it with the current layout, so all stored notifications
     * are lost. id is a non-null integer primary key and status is a non-null integer that
     * defaults to 0.
     */
    private static void createNotificationTable(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE notification");
        database.execSQL("CREATE TABLE IF NOT EXISTS notification(id INTEGER PRIMARY KEY NOT NULL, type TEXT, expiresOn TEXT,subject TEXT, message TEXT,public TEXT, url TEXT,leaveID TEXT, userType TEXT,status INTEGER DEFAULT 0 NOT NULL, dateAdded TEXT,sender_guid TEXT, sender_name TEXT,sender_company_guid TEXT);");
    }

    /**
     * Each of the three ADD COLUMN statements is guarded by a presence check. Running the step on
     * a table that already has a column skips it instead of failing with a duplicate-column error
     * from SQLite.
     */
    private static void migrate1To2(androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (getColumnIndex2(database,"clock_inout","user_name") == -1) {
            database.execSQL("ALTER TABLE clock_inout ADD COLUMN user_name TEXT");
        }

        if (getColumnIndex2(database,"clock_inout","project_key") == -1) {
            database.execSQL("ALTER TABLE clock_inout ADD COLUMN project_key TEXT");
        }

        if (getColumnIndex2(database,"clock_inout","project_value") == -1) {
            database.execSQL("ALTER TABLE clock_inout ADD COLUMN project_value TEXT");
        }


        // name is the primary key but is not declared NOT NULL. IF NOT EXISTS leaves an existing
        // notification_filter table untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS notification_filter(name TEXT PRIMARY KEY, id TEXT, adefault TEXT,show TEXT);");
    }

    /**
     * Order: contact tables, then the notification table, then readed_notification. The first two
     * calls wipe the existing rows in those tables.
     */
    private static void migrate2To3(androidx.sqlite.db.SupportSQLiteDatabase database) {

        createContactTables(database);
        createNotificationTable(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS readed_notification(id INTEGER PRIMARY KEY NOT NULL);");
    }


    /**
     * Adds safe_entry_table keyed by user_guid. safe_entry_flag and is_resident are stored as
     * non-null integers defaulting to 0, and an existing table of that name is left as it is.
     */
    private static void migrate3To4(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS safe_entry_table(user_guid TEXT PRIMARY KEY NOT NULL, " +
                "company_guid TEXT, " +
                "fullName TEXT," +
                "mobile_number TEXT, " +
                "nric_fin TEXT, " +
                "safe_entry_flag INTEGER DEFAULT 0 NOT NULL, " +
                "is_resident INTEGER DEFAULT 0 NOT NULL);");
    }
}

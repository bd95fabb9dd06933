/*
 * Defines the Room database for the individual-user cache: it creates, drops, validates and
 * empties thirteen tables and hands out one lazily built DAO per getter. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks run on the helper's own schedule: createAllTables and
 * onCreate on a fresh file, validateMigration after migrations, and onOpen each time the file
 * opens. The thirteen table names must stay in step across createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means editing all five places. The identity hash written by createAllTables must also stay equal
 * to the one passed to RoomOpenHelper. Each DAO getter caches its instance in a volatile field
 * using double-checked locking on the database object, and every DAO receives this database as its
 * only constructor argument.
 */
package com.quavorio.individual.data.cache.db;

import android.content.Context;

import app.clockinout.dao.ClockInOutDaoImpl;
import app.clockinout.dao.ClockInOutLastActionDao;
import app.clockinout.dao.ClockInOutUpsertBase;
import app.clockinout.dao.CompanyGuidDao;
import app.clockinout.dao.ContactDao;
import app.clockinout.dao.ContactDaoImpl;
import app.clockinout.dao.ContactFavouriteDao;
import app.clockinout.dao.ContactFavouriteDaoImpl;
import app.clockinout.dao.GeofenceDao;
import app.clockinout.dao.GeofenceDaoImpl;
import app.clockinout.dao.ItemDao;
import app.clockinout.dao.NotificationDaoImpl;
import app.clockinout.dao.NotificationFilterDao;
import app.clockinout.dao.NotificationFilterDaoImpl;
import app.clockinout.dao.NotificationSettingDao;
import app.clockinout.dao.ProjectDao;
import app.clockinout.dao.ProjectDaoImpl;
import app.clockinout.dao.ReadedNotificationDao;
import app.clockinout.dao.ReadedNotificationDaoImpl;
import app.clockinout.dao.SafeEntryDaoImpl;
import app.clockinout.dao.SessionDao;
import app.clockinout.dao.SessionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema lives in the delegate built by createOpenHelper. The cached DAO fields below are
 * written only by the getters at the end of the class.
 */
public final class QuavoRioIndividualDatabase_Impl extends QuavoRioIndividualDatabase {
  /**
   * Holds the SessionDao that getSessionDao builds on first use. It is volatile so a thread taking
   * the unlocked fast path sees either null or a fully constructed instance, never a half-built
   * one.
   */
  private volatile SessionDao clockInOutDao;

  /**
   * Cache for getContactDao, filled with a ContactDaoImpl on the first call and returned unchanged
   * afterwards.
   */
  private volatile ContactDao sessionDao;

  /**
   * Cache for getNotificationDao, which stores a NotificationDaoImpl here typed as ItemDao.
   */
  private volatile ItemDao contactDao;

  /**
   * Cache for getContactFavouriteDao, holding a ContactFavouriteDaoImpl once built.
   */
  private volatile ContactFavouriteDao geofenceDao;

  /**
   * Cache for getNotificationFilterDao, holding a NotificationFilterDaoImpl once built.
   */
  private volatile NotificationFilterDao notificationDao;

  /**
   * Cache for getCompanyGuidDao, which stores a ClockInOutDaoImpl here typed as CompanyGuidDao.
   */
  private volatile CompanyGuidDao projectDao;

  /**
   * Cache for getGeofenceDao, holding a GeofenceDaoImpl once built.
   */
  private volatile GeofenceDao payrollDao;

  /**
   * Cache for getProjectDao, holding a ProjectDaoImpl once built.
   */
  private volatile ProjectDao notificationFilterDao;

  /**
   * Cache for getClockInOutDao, which stores a ClockInOutLastActionDao here typed as
   * ClockInOutUpsertBase.
   */
  private volatile ClockInOutUpsertBase readNotificationDao;

  /**
   * Cache for getReadedNotificationDao, holding a ReadedNotificationDaoImpl once built.
   */
  private volatile ReadedNotificationDao safeEntryDao;

  /**
   * Cache for getSafeEntryDao, which stores a SafeEntryDaoImpl here typed as
   * NotificationSettingDao.
   */
  private volatile NotificationSettingDao payslipHistoryDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. Nothing is opened here; the
   * delegate's callbacks run later, when the helper first opens the file.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate is created for schema version 4. The two hash strings after it are the identity
    // hash and the legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table. The first must equal the string written by createAllTables, or an opened
    // file is treated as a different schema.
    final androidx.room.RoomOpenHelper openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(4) {
      // Creates every table and index and records the schema identity hash.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The user_guid text key is NOT NULL, so inserting a session without one fails.
        // is_super_user is a required integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`user_guid` TEXT NOT NULL, `company_guid` TEXT, `is_super_user` INTEGER NOT NULL, `key_id` TEXT, PRIMARY KEY(`user_guid`))");
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids that only grow and
        // are not reused after rows are deleted. operation_type and upload_required are the only
        // required data columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clock_inout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_guid` TEXT, `user_guid` TEXT, `user_name` TEXT, `project_guid` TEXT, `project_key` TEXT, `project_value` TEXT, `transaction_id` TEXT, `timestamp` TEXT, `location_x` TEXT, `location_y` TEXT, `operation_type` INTEGER NOT NULL, `remarks` TEXT, `image_uri` TEXT, `device_serial_number` TEXT, `upload_required` INTEGER NOT NULL)");
        // A second row with the same non-null transaction_id conflicts on this index. Rows whose
        // transaction_id is NULL never collide, because SQLite treats NULLs as distinct in unique
        // indexes. The statement has no IF NOT EXISTS, so it expects a file where the index does
        // not yet exist.
        db.execSQL("CREATE UNIQUE INDEX `index_clock_inout_transaction_id` ON `clock_inout` (`transaction_id`)");
        // Geofence coordinates are stored as TEXT, so any numeric parsing happens outside the
        // database.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `geoID` TEXT, `name` TEXT, `address` TEXT)");
        // Contacts are keyed by user_guid. Apart from the key, is_favourite is the only NOT NULL
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`user_guid` TEXT NOT NULL, `fullName` TEXT, `designation` TEXT, `image_url` TEXT, `work_email` TEXT, `work_phone` TEXT, `personal_email` TEXT, `personal_phone` TEXT, `nric` TEXT, `fin` TEXT, `nationality` TEXT, `resident_status` TEXT, `date_of_birth` TEXT, `department` TEXT, `job_grade` TEXT, `report_to` TEXT, `is_favourite` INTEGER NOT NULL, PRIMARY KEY(`user_guid`))");
        // id has no AUTOINCREMENT, so the caller supplies it. As an INTEGER PRIMARY KEY it is the
        // rowid, and inserting an existing id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `type` TEXT, `expiresOn` TEXT, `subject` TEXT, `message` TEXT, `public` TEXT, `url` TEXT, `leaveID` TEXT, `userType` TEXT, `status` INTEGER NOT NULL, `dateAdded` TEXT, `sender_guid` TEXT, `sender_name` TEXT, `sender_company_guid` TEXT, PRIMARY KEY(`id`))");
        // Same seventeen columns and key as contact_table. The two stay column-for-column
        // identical only while both statements and both validation blocks are edited together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact_fav_table` (`user_guid` TEXT NOT NULL, `fullName` TEXT, `designation` TEXT, `image_url` TEXT, `work_email` TEXT, `work_phone` TEXT, `personal_email` TEXT, `personal_phone` TEXT, `nric` TEXT, `fin` TEXT, `nationality` TEXT, `resident_status` TEXT, `date_of_birth` TEXT, `department` TEXT, `job_grade` TEXT, `report_to` TEXT, `is_favourite` INTEGER NOT NULL, PRIMARY KEY(`user_guid`))");
        // Projects get a generated integer id. project_guid carries no uniqueness rule, so
        // duplicate guids are accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_guid` TEXT, `project_code` TEXT, `description` TEXT)");
        // Keyed by payrun_guid alone, so two payroll rows with the same payrun_guid but different
        // detail_guid cannot coexist. month and year are TEXT here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payroll_table` (`payrun_guid` TEXT NOT NULL, `detail_guid` TEXT NOT NULL, `gross` TEXT, `deduction` TEXT, `net_pay` TEXT, `month` TEXT, `year` TEXT, `period` TEXT, `release_date` TEXT, `currency` TEXT, PRIMARY KEY(`payrun_guid`))");
        // Also keyed by payrun_guid. Unlike payroll_table, month and year are INTEGER NOT NULL, so
        // code that copies between the two tables must convert those values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payslip_history_table` (`web_url` TEXT, `gross` TEXT, `deduction` TEXT, `net_pay` TEXT, `payrun_guid` TEXT NOT NULL, `detail_guid` TEXT, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `period` TEXT, `release_date` TEXT, `currency` TEXT, `file_url` TEXT, PRIMARY KEY(`payrun_guid`))");
        // Rows get an auto-incremented _id, but a separate unique index on user_guid limits the
        // table to one row per non-null user_guid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clockinout_last_action_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_guid` TEXT, `user_guid` TEXT, `timestamp` TEXT, `server_time` TEXT, `operation_type` INTEGER NOT NULL, `transaction_id` TEXT)");
        // Enforces the one-row-per-user rule: an insert for a user who already has a row conflicts
        // on this index, not on _id.
        db.execSQL("CREATE UNIQUE INDEX `index_clockinout_last_action_table_user_guid` ON `clockinout_last_action_table` (`user_guid`)");
        // Filters are keyed by their name text. adefault and show are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_filter` (`name` TEXT NOT NULL, `id` TEXT, `adefault` INTEGER NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Stores only notification ids, one row per id; whether a row exists is the whole record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `readed_notification` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per user_guid. safe_entry_flag and is_resident are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `safe_entry_table` (`user_guid` TEXT NOT NULL, `company_guid` TEXT, `fullName` TEXT, `mobile_number` TEXT, `nric_fin` TEXT, `safe_entry_flag` INTEGER NOT NULL, `is_resident` INTEGER NOT NULL, PRIMARY KEY(`user_guid`))");
        // Room's bookkeeping table. It is created with the schema but is left out of
        // dropAllTables, clearAllTables and the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so recreating the schema
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"687d293819e77cdb92e245cf37a91700\")");
      }

      // Drops every table of the schema.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order has no dependencies.
        // room_master_table is not dropped here; createAllTables later replaces its row.
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `clock_inout`");
        db.execSQL("DROP TABLE IF EXISTS `geofence`");
        db.execSQL("DROP TABLE IF EXISTS `contact_table`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        db.execSQL("DROP TABLE IF EXISTS `contact_fav_table`");
        db.execSQL("DROP TABLE IF EXISTS `project_table`");
        db.execSQL("DROP TABLE IF EXISTS `payroll_table`");
        db.execSQL("DROP TABLE IF EXISTS `payslip_history_table`");
        db.execSQL("DROP TABLE IF EXISTS `clockinout_last_action_table`");
        db.execSQL("DROP TABLE IF EXISTS `notification_filter`");
        db.execSQL("DROP TABLE IF EXISTS `readed_notification`");
        db.execSQL("DROP TABLE IF EXISTS `safe_entry_table`");
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mCallbacks stays null when no callbacks were registered on the builder, and this guard
        // keeps such a database from failing here.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are invoked in registration order
          // with the newly created database.
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Keeps the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database is stored before internalInitInvalidationTracker(db) runs and before callbacks fire, so anything they
        // trigger can already reach it through the stored field.
        mDatabase = db;
        // Sets up the triggers that feed the InvalidationTracker built by
        // createInvalidationTracker. It runs on every open, before any user callback.
        internalInitInvalidationTracker(db);
        // Same null guard and registration-order loop as onCreate, but this runs on every open,
        // including right after onCreate on a new file.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Checks that every table on disk matches the expected schema.
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Builds the expected layout of session in memory. The map is keyed by column name; the
        // argument 4 is only an initial capacity matching the four columns, not a check.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSession = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // Column arguments are name, declared type, not-null flag and primary-key position.
        // Position 1 marks the first key column and 0 a column outside the key, so user_guid here
        // is the single-column key.
        _columnsSession.put("user_guid", new androidx.room.util.TableInfo.Column("user_guid", "TEXT", true, 1));
        _columnsSession.put("company_guid", new androidx.room.util.TableInfo.Column("company_guid", "TEXT", false, 0));
        _columnsSession.put("is_super_user", new androidx.room.util.TableInfo.Column("is_super_user", "INTEGER", true, 0));
        _columnsSession.put("key_id", new androidx.room.util.TableInfo.Column("key_id", "TEXT", false, 0));
        // These empty sets take part in the comparison too, so foreign keys or indexes found on
        // disk but not listed here make the tables differ.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSession = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSession = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSession = new androidx.room.util.TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        // Reads the actual columns, keys and indexes of the session table from the opened file.
        final androidx.room.util.TableInfo _existingSession = androidx.room.util.TableInfo.read(db, "session");
        // A mismatch stops validation at this table, so later tables are not checked until this
        // one matches.
        if (!_infoSession.equals(_existingSession)) {
          // The message prints both descriptions; the differing column or index shows up when the
          // Expected and Found sections are compared.
          throw new IllegalStateException("Migration didn't properly handle session(com.quavorio.individual.data.cache.model.CachedSession).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // clock_inout expects sixteen columns (again only a capacity hint). Each block below
        // repeats the build, read, compare and throw steps for one table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsClockInOut = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
        // NOT NULL with key position 1, matching the AUTOINCREMENT declaration in createAllTables.
        _columnsClockInOut.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsClockInOut.put("company_guid", new androidx.room.util.TableInfo.Column("company_guid", "TEXT", false, 0));
        _columnsClockInOut.put("user_guid", new androidx.room.util.TableInfo.Column("user_guid", "TEXT", false, 0));
        _columnsClockInOut.put("user_name", new androidx.room.util.TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsClockInOut.put("project_guid", new androidx.room.util.TableInfo.Column("project_guid", "TEXT", false, 0));
        _columnsClockInOut.put("project_key", new androidx.room.util.TableInfo.Column("project_key", "TEXT", false, 0));
        _columnsClockInOut.put("project_value", new androidx.room.util.TableInfo.Column("project_value", "TEXT", false, 0));
        // transaction_id is nullable even though it carries the unique index checked below.
        _columnsClockInOut.put("transaction_id", new androidx.room.util.TableInfo.Column("transaction_id", "TEXT", false, 0));
        _columnsClockInOut.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsClockInOut.put("location_x", new androidx.room.util.TableInfo.Column("location_x", "TEXT", false, 0));
        _columnsClockInOut.put("location_y", new androidx.room.util.TableInfo.Column("location_y", "TEXT", false, 0));
        _columnsClockInOut.put("operation_type", new androidx.room.util.TableInfo.Column("operation_type", "INTEGER", true, 0));
        _columnsClockInOut.put("remarks", new androidx.room.util.TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsClockInOut.put("image_uri", new androidx.room.util.TableInfo.Column("image_uri", "TEXT", false, 0));
        _columnsClockInOut.put("device_serial_number", new androidx.room.util.TableInfo.Column("device_serial_number", "TEXT", false, 0));
        // upload_required must also be NOT NULL on disk; a file where it was added as a nullable
        // column fails this check.
        _columnsClockInOut.put("upload_required", new androidx.room.util.TableInfo.Column("upload_required", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysClockInOut = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesClockInOut = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // The expected index must match by name, uniqueness and column list. Renaming
        // index_clock_inout_transaction_id in createAllTables without changing it here breaks
        // validation.
        _indicesClockInOut.add(new androidx.room.util.TableInfo.Index("index_clock_inout_transaction_id", true, Arrays.asList("transaction_id")));
        final androidx.room.util.TableInfo _infoClockInOut = new androidx.room.util.TableInfo("clock_inout", _columnsClockInOut, _foreignKeysClockInOut, _indicesClockInOut);
        final androidx.room.util.TableInfo _existingClockInOut = androidx.room.util.TableInfo.read(db, "clock_inout");
        if (!_infoClockInOut.equals(_existingClockInOut)) {
          throw new IllegalStateException("Migration didn't properly handle clock_inout(com.quavorio.individual.data.cache.model.CachedTimeClock).\n"
                  + " Expected:\n" + _infoClockInOut + "\n"
                  + " Found:\n" + _existingClockInOut);
        }
        // Geofence block: six columns, id as key, no indexes expected.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGeofence = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsGeofence.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGeofence.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsGeofence.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsGeofence.put("geoID", new androidx.room.util.TableInfo.Column("geoID", "TEXT", false, 0));
        _columnsGeofence.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsGeofence.put("address", new androidx.room.util.TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysGeofence = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesGeofence = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoGeofence = new androidx.room.util.TableInfo("geofence", _columnsGeofence, _foreignKeysGeofence, _indicesGeofence);
        final androidx.room.util.TableInfo _existingGeofence = androidx.room.util.TableInfo.read(db, "geofence");
        if (!_infoGeofence.equals(_existingGeofence)) {
          throw new IllegalStateException("Migration didn't properly handle geofence(com.quavorio.individual.data.cache.model.CachedGeoFence).\n"
                  + " Expected:\n" + _infoGeofence + "\n"
                  + " Found:\n" + _existingGeofence);
        }
        // contact_table expects seventeen columns. They go into a map, so the order they are put
        // in does not matter; only names and attributes are compared.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsContactTable = new HashMap<String, androidx.room.util.TableInfo.Column>(17);
        _columnsContactTable.put("user_guid", new androidx.room.util.TableInfo.Column("user_guid", "TEXT", true, 1));
        _columnsContactTable.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsContactTable.put("designation", new androidx.room.util.TableInfo.Column("designation", "TEXT", false, 0));
        _columnsContactTable.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsContactTable.put("work_email", new androidx.room.util.TableInfo.Column("work_email", "TEXT", false, 0));
        _columnsContactTable.put("work_phone", new androidx.room.util.TableInfo.Column("work_phone", "TEXT", false, 0));
        _columnsContactTable.put("personal_email", new androidx.room.util.TableInfo.Column("personal_email", "TEXT", false, 0));
        _columnsContactTable.put("personal_phone", new androidx.room.util.TableInfo.Column("personal_phone", "TEXT", false, 0));
        _columnsContactTable.put("nric", new androidx.room.util.TableInfo.Column("nric", "TEXT", false, 0));
        _columnsContactTable.put("fin", new androidx.room.util.TableInfo.Column("fin", "TEXT", false, 0));
        _columnsContactTable.put("nationality", new androidx.room.util.TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsContactTable.put("resident_status", new androidx.room.util.TableInfo.Column("resident_status", "TEXT", false, 0));
        _columnsContactTable.put("date_of_birth", new androidx.room.util.TableInfo.Column("date_of_birth", "TEXT", false, 0));
        _columnsContactTable.put("department", new androidx.room.util.TableInfo.Column("department", "TEXT", false, 0));
        _columnsContactTable.put("job_grade", new androidx.room.util.TableInfo.Column("job_grade", "TEXT", false, 0));
        _columnsContactTable.put("report_to", new androidx.room.util.TableInfo.Column("report_to", "TEXT", false, 0));
        // is_favourite is the only required non-key column, matching its INTEGER NOT NULL
        // declaration.
        _columnsContactTable.put("is_favourite", new androidx.room.util.TableInfo.Column("is_favourite", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesContactTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoContactTable = new androidx.room.util.TableInfo("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        final androidx.room.util.TableInfo _existingContactTable = androidx.room.util.TableInfo.read(db, "contact_table");
        if (!_infoContactTable.equals(_existingContactTable)) {
          throw new IllegalStateException("Migration didn't properly handle contact_table(com.quavorio.individual.data.cache.model.CachedContact).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
        // Notification block: fourteen columns, with the caller-supplied integer id as key and
        // status as the only other required column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotification = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsNotification.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotification.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0));
        _columnsNotification.put("expiresOn", new androidx.room.util.TableInfo.Column("expiresOn", "TEXT", false, 0));
        _columnsNotification.put("subject", new androidx.room.util.TableInfo.Column("subject", "TEXT", false, 0));
        _columnsNotification.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", false, 0));
        _columnsNotification.put("public", new androidx.room.util.TableInfo.Column("public", "TEXT", false, 0));
        _columnsNotification.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0));
        _columnsNotification.put("leaveID", new androidx.room.util.TableInfo.Column("leaveID", "TEXT", false, 0));
        _columnsNotification.put("userType", new androidx.room.util.TableInfo.Column("userType", "TEXT", false, 0));
        _columnsNotification.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0));
        _columnsNotification.put("dateAdded", new androidx.room.util.TableInfo.Column("dateAdded", "TEXT", false, 0));
        _columnsNotification.put("sender_guid", new androidx.room.util.TableInfo.Column("sender_guid", "TEXT", false, 0));
        _columnsNotification.put("sender_name", new androidx.room.util.TableInfo.Column("sender_name", "TEXT", false, 0));
        _columnsNotification.put("sender_company_guid", new androidx.room.util.TableInfo.Column("sender_company_guid", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotification = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotification = new androidx.room.util.TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final androidx.room.util.TableInfo _existingNotification = androidx.room.util.TableInfo.read(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle notification(com.quavorio.individual.data.cache.model.CacheNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Mirror of the contact_table block for contact_fav_table; the two must change together to
        // stay identical.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsContactFavTable = new HashMap<String, androidx.room.util.TableInfo.Column>(17);
        _columnsContactFavTable.put("user_guid", new androidx.room.util.TableInfo.Column("user_guid", "TEXT", true, 1));
        _columnsContactFavTable.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsContactFavTable.put("designation", new androidx.room.util.TableInfo.Column("designation", "TEXT", false, 0));
        _columnsContactFavTable.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsContactFavTable.put("work_email", new androidx.room.util.TableInfo.Column("work_email", "TEXT", false, 0));
        _columnsContactFavTable.put("work_phone", new androidx.room.util.TableInfo.Column("work_phone", "TEXT", false, 0));
        _columnsContactFavTable.put("personal_email", new androidx.room.util.TableInfo.Column("personal_email", "TEXT", false, 0));
        _columnsContactFavTable.put("personal_phone", new androidx.room.util.TableInfo.Column("personal_phone", "TEXT", false, 0));
        _columnsContactFavTable.put("nric", new androidx.room.util.TableInfo.Column("nric", "TEXT", false, 0));
        _columnsContactFavTable.put("fin", new androidx.room.util.TableInfo.Column("fin", "TEXT", false, 0));
        _columnsContactFavTable.put("nationality", new androidx.room.util.TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsContactFavTable.put("resident_status", new androidx.room.util.TableInfo.Column("resident_status", "TEXT", false, 0));
        _columnsContactFavTable.put("date_of_birth", new androidx.room.util.TableInfo.Column("date_of_birth", "TEXT", false, 0));
        _columnsContactFavTable.put("department", new androidx.room.util.TableInfo.Column("department", "TEXT", false, 0));
        _columnsContactFavTable.put("job_grade", new androidx.room.util.TableInfo.Column("job_grade", "TEXT", false, 0));
        _columnsContactFavTable.put("report_to", new androidx.room.util.TableInfo.Column("report_to", "TEXT", false, 0));
        _columnsContactFavTable.put("is_favourite", new androidx.room.util.TableInfo.Column("is_favourite", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysContactFavTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesContactFavTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoContactFavTable = new androidx.room.util.TableInfo("contact_fav_table", _columnsContactFavTable, _foreignKeysContactFavTable, _indicesContactFavTable);
        final androidx.room.util.TableInfo _existingContactFavTable = androidx.room.util.TableInfo.read(db, "contact_fav_table");
        if (!_infoContactFavTable.equals(_existingContactFavTable)) {
          throw new IllegalStateException("Migration didn't properly handle contact_fav_table(com.quavorio.individual.data.cache.model.CachedContactFavourite).\n"
                  + " Expected:\n" + _infoContactFavTable + "\n"
                  + " Found:\n" + _existingContactFavTable);
        }
        // project_table block: four columns, generated integer id as key, no index on
        // project_guid.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectTable = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsProjectTable.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProjectTable.put("project_guid", new androidx.room.util.TableInfo.Column("project_guid", "TEXT", false, 0));
        _columnsProjectTable.put("project_code", new androidx.room.util.TableInfo.Column("project_code", "TEXT", false, 0));
        _columnsProjectTable.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProjectTable = new androidx.room.util.TableInfo("project_table", _columnsProjectTable, _foreignKeysProjectTable, _indicesProjectTable);
        final androidx.room.util.TableInfo _existingProjectTable = androidx.room.util.TableInfo.read(db, "project_table");
        if (!_infoProjectTable.equals(_existingProjectTable)) {
          throw new IllegalStateException("Migration didn't properly handle project_table(com.quavorio.individual.data.cache.model.CachedProject).\n"
                  + " Expected:\n" + _infoProjectTable + "\n"
                  + " Found:\n" + _existingProjectTable);
        }
        // payroll_table block: ten columns, with payrun_guid as key and detail_guid as a required
        // non-key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPayrollTable = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsPayrollTable.put("payrun_guid", new androidx.room.util.TableInfo.Column("payrun_guid", "TEXT", true, 1));
        _columnsPayrollTable.put("detail_guid", new androidx.room.util.TableInfo.Column("detail_guid", "TEXT", true, 0));
        _columnsPayrollTable.put("gross", new androidx.room.util.TableInfo.Column("gross", "TEXT", false, 0));
        _columnsPayrollTable.put("deduction", new androidx.room.util.TableInfo.Column("deduction", "TEXT", false, 0));
        _columnsPayrollTable.put("net_pay", new androidx.room.util.TableInfo.Column("net_pay", "TEXT", false, 0));
        // month and year are checked as TEXT here, while the payslip history block expects
        // INTEGER.
        _columnsPayrollTable.put("month", new androidx.room.util.TableInfo.Column("month", "TEXT", false, 0));
        _columnsPayrollTable.put("year", new androidx.room.util.TableInfo.Column("year", "TEXT", false, 0));
        _columnsPayrollTable.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", false, 0));
        _columnsPayrollTable.put("release_date", new androidx.room.util.TableInfo.Column("release_date", "TEXT", false, 0));
        _columnsPayrollTable.put("currency", new androidx.room.util.TableInfo.Column("currency", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPayrollTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPayrollTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPayrollTable = new androidx.room.util.TableInfo("payroll_table", _columnsPayrollTable, _foreignKeysPayrollTable, _indicesPayrollTable);
        final androidx.room.util.TableInfo _existingPayrollTable = androidx.room.util.TableInfo.read(db, "payroll_table");
        if (!_infoPayrollTable.equals(_existingPayrollTable)) {
          throw new IllegalStateException("Migration didn't properly handle payroll_table(com.quavorio.individual.data.cache.model.CachedPayroll).\n"
                  + " Expected:\n" + _infoPayrollTable + "\n"
                  + " Found:\n" + _existingPayrollTable);
        }
        // payslip_history_table block: twelve columns, and the key column is not the first one put
        // into the map.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPayslipHistoryTable = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsPayslipHistoryTable.put("web_url", new androidx.room.util.TableInfo.Column("web_url", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("gross", new androidx.room.util.TableInfo.Column("gross", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("deduction", new androidx.room.util.TableInfo.Column("deduction", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("net_pay", new androidx.room.util.TableInfo.Column("net_pay", "TEXT", false, 0));
        // payrun_guid is declared fifth but carries key position 1, so key order comes from this
        // number, not from column order.
        _columnsPayslipHistoryTable.put("payrun_guid", new androidx.room.util.TableInfo.Column("payrun_guid", "TEXT", true, 1));
        _columnsPayslipHistoryTable.put("detail_guid", new androidx.room.util.TableInfo.Column("detail_guid", "TEXT", false, 0));
        // Required INTEGER columns; a file that declares month or year as TEXT or nullable fails
        // here.
        _columnsPayslipHistoryTable.put("month", new androidx.room.util.TableInfo.Column("month", "INTEGER", true, 0));
        _columnsPayslipHistoryTable.put("year", new androidx.room.util.TableInfo.Column("year", "INTEGER", true, 0));
        _columnsPayslipHistoryTable.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("release_date", new androidx.room.util.TableInfo.Column("release_date", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("currency", new androidx.room.util.TableInfo.Column("currency", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("file_url", new androidx.room.util.TableInfo.Column("file_url", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPayslipHistoryTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPayslipHistoryTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPayslipHistoryTable = new androidx.room.util.TableInfo("payslip_history_table", _columnsPayslipHistoryTable, _foreignKeysPayslipHistoryTable, _indicesPayslipHistoryTable);
        final androidx.room.util.TableInfo _existingPayslipHistoryTable = androidx.room.util.TableInfo.read(db, "payslip_history_table");
        if (!_infoPayslipHistoryTable.equals(_existingPayslipHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle payslip_history_table(com.quavorio.individual.data.cache.model.CachedPayslipHistoryItem).\n"
                  + " Expected:\n" + _infoPayslipHistoryTable + "\n"
                  + " Found:\n" + _existingPayslipHistoryTable);
        }
        // clockinout_last_action_table block: seven columns, with the generated _id as key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsClockinoutLastActionTable = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsClockinoutLastActionTable.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsClockinoutLastActionTable.put("company_guid", new androidx.room.util.TableInfo.Column("company_guid", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("user_guid", new androidx.room.util.TableInfo.Column("user_guid", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("server_time", new androidx.room.util.TableInfo.Column("server_time", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("operation_type", new androidx.room.util.TableInfo.Column("operation_type", "INTEGER", true, 0));
        _columnsClockinoutLastActionTable.put("transaction_id", new androidx.room.util.TableInfo.Column("transaction_id", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysClockinoutLastActionTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesClockinoutLastActionTable = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // Expects the unique user_guid index from createAllTables. A non-unique index of the same
        // name would still fail the comparison because uniqueness is part of it.
        _indicesClockinoutLastActionTable.add(new androidx.room.util.TableInfo.Index("index_clockinout_last_action_table_user_guid", true, Arrays.asList("user_guid")));
        final androidx.room.util.TableInfo _infoClockinoutLastActionTable = new androidx.room.util.TableInfo("clockinout_last_action_table", _columnsClockinoutLastActionTable, _foreignKeysClockinoutLastActionTable, _indicesClockinoutLastActionTable);
        final androidx.room.util.TableInfo _existingClockinoutLastActionTable = androidx.room.util.TableInfo.read(db, "clockinout_last_action_table");
        if (!_infoClockinoutLastActionTable.equals(_existingClockinoutLastActionTable)) {
          throw new IllegalStateException("Migration didn't properly handle clockinout_last_action_table(com.quavorio.individual.data.cache.model.CachedTimeClockLastAction).\n"
                  + " Expected:\n" + _infoClockinoutLastActionTable + "\n"
                  + " Found:\n" + _existingClockinoutLastActionTable);
        }
        // notification_filter block: the text name is the key, and adefault and show are required
        // integers.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationFilter = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsNotificationFilter.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 1));
        _columnsNotificationFilter.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", false, 0));
        _columnsNotificationFilter.put("adefault", new androidx.room.util.TableInfo.Column("adefault", "INTEGER", true, 0));
        _columnsNotificationFilter.put("show", new androidx.room.util.TableInfo.Column("show", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotificationFilter = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotificationFilter = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotificationFilter = new androidx.room.util.TableInfo("notification_filter", _columnsNotificationFilter, _foreignKeysNotificationFilter, _indicesNotificationFilter);
        final androidx.room.util.TableInfo _existingNotificationFilter = androidx.room.util.TableInfo.read(db, "notification_filter");
        if (!_infoNotificationFilter.equals(_existingNotificationFilter)) {
          throw new IllegalStateException("Migration didn't properly handle notification_filter(com.quavorio.individual.data.cache.model.CacheNotificationFilterList).\n"
                  + " Expected:\n" + _infoNotificationFilter + "\n"
                  + " Found:\n" + _existingNotificationFilter);
        }
        // readed_notification block: a single required integer id that is also the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsReadedNotification = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsReadedNotification.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysReadedNotification = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesReadedNotification = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoReadedNotification = new androidx.room.util.TableInfo("readed_notification", _columnsReadedNotification, _foreignKeysReadedNotification, _indicesReadedNotification);
        final androidx.room.util.TableInfo _existingReadedNotification = androidx.room.util.TableInfo.read(db, "readed_notification");
        if (!_infoReadedNotification.equals(_existingReadedNotification)) {
          throw new IllegalStateException("Migration didn't properly handle readed_notification(com.quavorio.individual.data.cache.model.CachedReadNotification).\n"
                  + " Expected:\n" + _infoReadedNotification + "\n"
                  + " Found:\n" + _existingReadedNotification);
        }
        // safe_entry_table block, the last one. Reaching the end of this method without an
        // exception means every table matched.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSafeEntryTable = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsSafeEntryTable.put("user_guid", new androidx.room.util.TableInfo.Column("user_guid", "TEXT", true, 1));
        _columnsSafeEntryTable.put("company_guid", new androidx.room.util.TableInfo.Column("company_guid", "TEXT", false, 0));
        _columnsSafeEntryTable.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsSafeEntryTable.put("mobile_number", new androidx.room.util.TableInfo.Column("mobile_number", "TEXT", false, 0));
        _columnsSafeEntryTable.put("nric_fin", new androidx.room.util.TableInfo.Column("nric_fin", "TEXT", false, 0));
        _columnsSafeEntryTable.put("safe_entry_flag", new androidx.room.util.TableInfo.Column("safe_entry_flag", "INTEGER", true, 0));
        _columnsSafeEntryTable.put("is_resident", new androidx.room.util.TableInfo.Column("is_resident", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSafeEntryTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSafeEntryTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSafeEntryTable = new androidx.room.util.TableInfo("safe_entry_table", _columnsSafeEntryTable, _foreignKeysSafeEntryTable, _indicesSafeEntryTable);
        final androidx.room.util.TableInfo _existingSafeEntryTable = androidx.room.util.TableInfo.read(db, "safe_entry_table");
        if (!_infoSafeEntryTable.equals(_existingSafeEntryTable)) {
          throw new IllegalStateException("Migration didn't properly handle safe_entry_table(com.quavorio.individual.data.cache.model.CachedSafeEntry).\n"
                  + " Expected:\n" + _infoSafeEntryTable + "\n"
                  + " Found:\n" + _existingSafeEntryTable);
        }
      }
    }, "687d293819e77cdb92e245cf37a91700", "7de65bf7d9065fc753cb45662eab41af");
    // The Room configuration carries the Context, the database name and the helper factory chosen
    // by the builder; they are copied into the SQLite-level configuration below.
    final Context _context = configuration.context;
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context);
    _sqliteConfigBuilder.name(configuration.name);
    // Registers the RoomOpenHelper as the callback, which is how the create, open and migration
    // hooks above get invoked.
    _sqliteConfigBuilder.callback(openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the configuration decides which SQLite implementation backs the helper;
    // this method only supplies the configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks changes to the thirteen schema tables so that queries observing them can be re-run when
   * their rows change.
   */
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created in createAllTables; a table left out of this list
    // is never reported as changed.
    return new androidx.room.InvalidationTracker(this, "session","clock_inout","geofence","contact_table","notification","contact_fav_table","project_table","payroll_table","payslip_history_table","clockinout_last_action_table","notification_filter","readed_notification","safe_entry_table");
  }

  // Empties every table of the schema in one transaction, then checkpoints the write-ahead log and
  // vacuums the file when no outer transaction is open.
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed on the builder, since the
    // deletes and VACUUM below can block.
    super.assertNotMainThread();
    // Gets the writable connection once. The deletes, the checkpoint and VACUUM all run on it.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database class rather than on _db directly, so it
      // pairs with the super.endTransaction call in finally.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps the tables, their indexes and the
      // AUTOINCREMENT counters, so new _id values continue after the old highest one.
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `clock_inout`");
      _db.execSQL("DELETE FROM `geofence`");
      _db.execSQL("DELETE FROM `contact_table`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `contact_fav_table`");
      _db.execSQL("DELETE FROM `project_table`");
      _db.execSQL("DELETE FROM `payroll_table`");
      _db.execSQL("DELETE FROM `payslip_history_table`");
      _db.execSQL("DELETE FROM `clockinout_last_action_table`");
      _db.execSQL("DELETE FROM `notification_filter`");
      _db.execSQL("DELETE FROM `readed_notification`");
      _db.execSQL("DELETE FROM `safe_entry_table`");
      // Reached only when every delete succeeded. If one throws, endTransaction rolls back and all
      // thirteen tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and VACUUM below also run
      // after a failed clear.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves committed pages into the main file. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables is called within an
      // outer transaction the file is left unvacuumed.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is returned to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one shared NotificationDaoImpl, typed as ItemDao, for the life of this database
   * object.
   */
  @Override
  public ItemDao getNotificationDao() {
    // Fast path without locking once the field is set; it depends on the field being volatile.
    if (contactDao != null) {
      return contactDao;
    } else {
      // Locks on the database object itself, so all getters share one lock and never build their
      // DAOs at the same time.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // unlocked read and taking the lock; without this recheck two instances could be created.
        if(contactDao == null) {
          // The DAO receives this database as its only constructor argument.
          contactDao = new NotificationDaoImpl(this);
        }
        // Read inside the lock, so this method never returns null.
        return contactDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building a ContactDaoImpl into the sessionDao field.
   */
  @Override
  public ContactDao getContactDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new ContactDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  /**
   * Builds a ContactFavouriteDaoImpl once and caches it in geofenceDao.
   */
  @Override
  public ContactFavouriteDao getContactFavouriteDao() {
    if (geofenceDao != null) {
      return geofenceDao;
    } else {
      synchronized(this) {
        if(geofenceDao == null) {
          geofenceDao = new ContactFavouriteDaoImpl(this);
        }
        return geofenceDao;
      }
    }
  }

  /**
   * Builds a GeofenceDaoImpl once and caches it in payrollDao.
   */
  @Override
  public GeofenceDao getGeofenceDao() {
    if (payrollDao != null) {
      return payrollDao;
    } else {
      synchronized(this) {
        if(payrollDao == null) {
          payrollDao = new GeofenceDaoImpl(this);
        }
        return payrollDao;
      }
    }
  }

  /**
   * Builds a NotificationFilterDaoImpl once and caches it in notificationDao.
   */
  @Override
  public NotificationFilterDao getNotificationFilterDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationFilterDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Builds a ProjectDaoImpl once and caches it in notificationFilterDao.
   */
  @Override
  public ProjectDao getProjectDao() {
    if (notificationFilterDao != null) {
      return notificationFilterDao;
    } else {
      synchronized(this) {
        if(notificationFilterDao == null) {
          notificationFilterDao = new ProjectDaoImpl(this);
        }
        return notificationFilterDao;
      }
    }
  }

  /**
   * Builds a SessionDaoImpl once and caches it in clockInOutDao.
   */
  @Override
  public SessionDao getSessionDao() {
    if (clockInOutDao != null) {
      return clockInOutDao;
    } else {
      synchronized(this) {
        if(clockInOutDao == null) {
          clockInOutDao = new SessionDaoImpl(this);
        }
        return clockInOutDao;
      }
    }
  }

  /**
   * Returns a ClockInOutDaoImpl, typed as CompanyGuidDao and cached in projectDao.
   */
  @Override
  public CompanyGuidDao getCompanyGuidDao() {
    if (projectDao != null) {
      return projectDao;
    } else {
      synchronized(this) {
        if(projectDao == null) {
          projectDao = new ClockInOutDaoImpl(this);
        }
        return projectDao;
      }
    }
  }

  /**
   * Returns a ClockInOutLastActionDao, typed as ClockInOutUpsertBase and cached in
   * readNotificationDao.
   */
  @Override
  public ClockInOutUpsertBase getClockInOutDao() {
    if (readNotificationDao != null) {
      return readNotificationDao;
    } else {
      synchronized(this) {
        if(readNotificationDao == null) {
          readNotificationDao = new ClockInOutLastActionDao(this);
        }
        return readNotificationDao;
      }
    }
  }

  /**
   * Builds a ReadedNotificationDaoImpl once and caches it in safeEntryDao.
   */
  @Override
  public ReadedNotificationDao getReadedNotificationDao() {
    if (safeEntryDao != null) {
      return safeEntryDao;
    } else {
      synchronized(this) {
        if(safeEntryDao == null) {
          safeEntryDao = new ReadedNotificationDaoImpl(this);
        }
        return safeEntryDao;
      }
    }
  }

  /**
   * Returns a SafeEntryDaoImpl, typed as NotificationSettingDao and cached in payslipHistoryDao.
   */
  @Override
  public NotificationSettingDao getSafeEntryDao() {
    if (payslipHistoryDao != null) {
      return payslipHistoryDao;
    } else {
      synchronized(this) {
        // As in every getter here, a concurrent first call waits on the shared lock and then finds
        // the field already set, so only one SafeEntryDaoImpl is constructed.
        if(payslipHistoryDao == null) {
          payslipHistoryDao = new SafeEntryDaoImpl(this);
        }
        return payslipHistoryDao;
      }
    }
  }
}

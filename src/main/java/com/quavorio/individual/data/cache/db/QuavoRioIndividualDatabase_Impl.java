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
 * Each DAO field is volatile so the unsynchronized first read in its getter sees a fully built
 * instance published by another thread. Field names do not match the types they hold, so go by
 * each field's type and the getter that fills it.
 */
public final class QuavoRioIndividualDatabase_Impl extends QuavoRioIndividualDatabase {
  private volatile SessionDao clockInOutDao;

  private volatile ContactDao sessionDao;

  private volatile ItemDao contactDao;

  private volatile ContactFavouriteDao geofenceDao;

  private volatile NotificationFilterDao notificationDao;

  private volatile CompanyGuidDao projectDao;

  private volatile GeofenceDao payrollDao;

  private volatile ProjectDao notificationFilterDao;

  private volatile ClockInOutUpsertBase readNotificationDao;

  private volatile ReadedNotificationDao safeEntryDao;

  private volatile NotificationSettingDao payslipHistoryDao;

  @Override
  protected d.r.a.c_2 e(d.q.a configuration) {
    // The identity string written into room_master_table in the create step must equal the first
    // string passed after this callback. If one changes without the other, the stored and expected
    // identities no longer agree.
    final d.q.i_2 openCallback = new d.q.i_2(configuration, new d.q.i_2.a(4) {
      // Creates every table and index and records the schema identity hash.
      @Override
      public void a(d.r.a.b db) {
        // Every CREATE TABLE statement here must match, column for column, the expectations
        // checked in the validation step below. Otherwise a freshly created database fails its own
        // check.
        db.t("CREATE TABLE IF NOT EXISTS `session` (`user_guid` TEXT NOT NULL, `company_guid` TEXT, `is_super_user` INTEGER NOT NULL, `key_id` TEXT, PRIMARY KEY(`user_guid`))");
        db.t("CREATE TABLE IF NOT EXISTS `clock_inout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_guid` TEXT, `user_guid` TEXT, `user_name` TEXT, `project_guid` TEXT, `project_key` TEXT, `project_value` TEXT, `transaction_id` TEXT, `timestamp` TEXT, `location_x` TEXT, `location_y` TEXT, `operation_type` INTEGER NOT NULL, `remarks` TEXT, `image_uri` TEXT, `device_serial_number` TEXT, `upload_required` INTEGER NOT NULL)");
        // A unique index on transaction_id rejects a second clock_inout row with the same non-null
        // transaction id. SQLite still allows any number of rows where transaction_id is NULL,
        // because the column is nullable.
        db.t("CREATE UNIQUE INDEX `index_clock_inout_transaction_id` ON `clock_inout` (`transaction_id`)");
        db.t("CREATE TABLE IF NOT EXISTS `geofence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `geoID` TEXT, `name` TEXT, `address` TEXT)");
        db.t("CREATE TABLE IF NOT EXISTS `contact_table` (`user_guid` TEXT NOT NULL, `fullName` TEXT, `designation` TEXT, `image_url` TEXT, `work_email` TEXT, `work_phone` TEXT, `personal_email` TEXT, `personal_phone` TEXT, `nric` TEXT, `fin` TEXT, `nationality` TEXT, `resident_status` TEXT, `date_of_birth` TEXT, `department` TEXT, `job_grade` TEXT, `report_to` TEXT, `is_favourite` INTEGER NOT NULL, PRIMARY KEY(`user_guid`))");
        db.t("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `type` TEXT, `expiresOn` TEXT, `subject` TEXT, `message` TEXT, `public` TEXT, `url` TEXT, `leaveID` TEXT, `userType` TEXT, `status` INTEGER NOT NULL, `dateAdded` TEXT, `sender_guid` TEXT, `sender_name` TEXT, `sender_company_guid` TEXT, PRIMARY KEY(`id`))");
        db.t("CREATE TABLE IF NOT EXISTS `contact_fav_table` (`user_guid` TEXT NOT NULL, `fullName` TEXT, `designation` TEXT, `image_url` TEXT, `work_email` TEXT, `work_phone` TEXT, `personal_email` TEXT, `personal_phone` TEXT, `nric` TEXT, `fin` TEXT, `nationality` TEXT, `resident_status` TEXT, `date_of_birth` TEXT, `department` TEXT, `job_grade` TEXT, `report_to` TEXT, `is_favourite` INTEGER NOT NULL, PRIMARY KEY(`user_guid`))");
        db.t("CREATE TABLE IF NOT EXISTS `project_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_guid` TEXT, `project_code` TEXT, `description` TEXT)");
        db.t("CREATE TABLE IF NOT EXISTS `payroll_table` (`payrun_guid` TEXT NOT NULL, `detail_guid` TEXT NOT NULL, `gross` TEXT, `deduction` TEXT, `net_pay` TEXT, `month` TEXT, `year` TEXT, `period` TEXT, `release_date` TEXT, `currency` TEXT, PRIMARY KEY(`payrun_guid`))");
        db.t("CREATE TABLE IF NOT EXISTS `payslip_history_table` (`web_url` TEXT, `gross` TEXT, `deduction` TEXT, `net_pay` TEXT, `payrun_guid` TEXT NOT NULL, `detail_guid` TEXT, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `period` TEXT, `release_date` TEXT, `currency` TEXT, `file_url` TEXT, PRIMARY KEY(`payrun_guid`))");
        db.t("CREATE TABLE IF NOT EXISTS `clockinout_last_action_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_guid` TEXT, `user_guid` TEXT, `timestamp` TEXT, `server_time` TEXT, `operation_type` INTEGER NOT NULL, `transaction_id` TEXT)");
        // The unique index on user_guid keeps at most one last-action row per non-null user.
        // Inserting a second row for the same user conflicts rather than adding a history entry.
        db.t("CREATE UNIQUE INDEX `index_clockinout_last_action_table_user_guid` ON `clockinout_last_action_table` (`user_guid`)");
        db.t("CREATE TABLE IF NOT EXISTS `notification_filter` (`name` TEXT NOT NULL, `id` TEXT, `adefault` INTEGER NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        db.t("CREATE TABLE IF NOT EXISTS `readed_notification` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.t("CREATE TABLE IF NOT EXISTS `safe_entry_table` (`user_guid` TEXT NOT NULL, `company_guid` TEXT, `fullName` TEXT, `mobile_number` TEXT, `nric_fin` TEXT, `safe_entry_flag` INTEGER NOT NULL, `is_resident` INTEGER NOT NULL, PRIMARY KEY(`user_guid`))");
        // This bookkeeping table is not in the drop list or the tracked-table list. It survives
        // the drop step and is rewritten by INSERT OR REPLACE on the fixed id 42.
        db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"687d293819e77cdb92e245cf37a91700\")");
      }

      // Drops every table of the schema.
      @Override
      public void b(d.r.a.b db) {
        // The drop list covers the same 13 tables that the create step builds. A table added to
        // one list must be added to the other, or it is left behind or never rebuilt.
        db.t("DROP TABLE IF EXISTS `session`");
        db.t("DROP TABLE IF EXISTS `clock_inout`");
        db.t("DROP TABLE IF EXISTS `geofence`");
        db.t("DROP TABLE IF EXISTS `contact_table`");
        db.t("DROP TABLE IF EXISTS `notification`");
        db.t("DROP TABLE IF EXISTS `contact_fav_table`");
        db.t("DROP TABLE IF EXISTS `project_table`");
        db.t("DROP TABLE IF EXISTS `payroll_table`");
        db.t("DROP TABLE IF EXISTS `payslip_history_table`");
        db.t("DROP TABLE IF EXISTS `clockinout_last_action_table`");
        db.t("DROP TABLE IF EXISTS `notification_filter`");
        db.t("DROP TABLE IF EXISTS `readed_notification`");
        db.t("DROP TABLE IF EXISTS `safe_entry_table`");
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      protected void c(d.r.a.b db) {
        // Callbacks are optional. A null list skips notification, and an empty list loops zero
        // times.
        if (g != null) {
          int _size = g.size();
          for (int _i = 0; _i < _size; _i++) {
            g.get(_i).a(db);
          }
        }
      }

      // Keeps the opened database, starts invalidation tracking and notifies the callbacks.
      @Override
      public void d(d.r.a.b db) {
        // The database is stored before l(db) runs and before callbacks fire, so anything they
        // trigger can already reach it through the stored field.
        a_4 = db;
        l(db);
        if (g != null) {
          int _size = g.size();
          for (int _i = 0; _i < _size; _i++) {
            g.get(_i).b(db);
          }
        }
      }

      // Checks that every table on disk matches the expected schema.
      @Override
      protected void e(d.r.a.b db) {
        // Each map's initial capacity equals its column count; here it is 4 for the four session
        // columns. The fourth argument is 1 only for the primary-key column and 0 for the rest.
        final HashMap<String, d.q.m.b.a> _columnsSession = new HashMap<String, d.q.m.b.a>(4);
        _columnsSession.put("user_guid", new d.q.m.b.a("user_guid", "TEXT", true, 1));
        _columnsSession.put("company_guid", new d.q.m.b.a("company_guid", "TEXT", false, 0));
        // The true flag marks NOT NULL. It must agree with the DDL above: is_super_user is
        // declared INTEGER NOT NULL.
        _columnsSession.put("is_super_user", new d.q.m.b.a("is_super_user", "INTEGER", true, 0));
        _columnsSession.put("key_id", new d.q.m.b.a("key_id", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysSession = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesSession = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoSession = new d.q.m.b("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final d.q.m.b _existingSession = d.q.m.b.a(db, "session");
        // Tables are checked in a fixed order, and the first mismatch throws. Only that one
        // table's expected and found descriptions appear in the message.
        if (!_infoSession.equals(_existingSession)) {
          throw new IllegalStateException("Migration didn't properly handle session(com.quavorio.individual.data.cache.model.CachedSession).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, d.q.m.b.a> _columnsClockInOut = new HashMap<String, d.q.m.b.a>(16);
        _columnsClockInOut.put("_id", new d.q.m.b.a("_id", "INTEGER", true, 1));
        _columnsClockInOut.put("company_guid", new d.q.m.b.a("company_guid", "TEXT", false, 0));
        _columnsClockInOut.put("user_guid", new d.q.m.b.a("user_guid", "TEXT", false, 0));
        _columnsClockInOut.put("user_name", new d.q.m.b.a("user_name", "TEXT", false, 0));
        _columnsClockInOut.put("project_guid", new d.q.m.b.a("project_guid", "TEXT", false, 0));
        _columnsClockInOut.put("project_key", new d.q.m.b.a("project_key", "TEXT", false, 0));
        _columnsClockInOut.put("project_value", new d.q.m.b.a("project_value", "TEXT", false, 0));
        _columnsClockInOut.put("transaction_id", new d.q.m.b.a("transaction_id", "TEXT", false, 0));
        _columnsClockInOut.put("timestamp", new d.q.m.b.a("timestamp", "TEXT", false, 0));
        _columnsClockInOut.put("location_x", new d.q.m.b.a("location_x", "TEXT", false, 0));
        _columnsClockInOut.put("location_y", new d.q.m.b.a("location_y", "TEXT", false, 0));
        _columnsClockInOut.put("operation_type", new d.q.m.b.a("operation_type", "INTEGER", true, 0));
        _columnsClockInOut.put("remarks", new d.q.m.b.a("remarks", "TEXT", false, 0));
        _columnsClockInOut.put("image_uri", new d.q.m.b.a("image_uri", "TEXT", false, 0));
        _columnsClockInOut.put("device_serial_number", new d.q.m.b.a("device_serial_number", "TEXT", false, 0));
        _columnsClockInOut.put("upload_required", new d.q.m.b.a("upload_required", "INTEGER", true, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysClockInOut = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesClockInOut = new HashSet<d.q.m.b.d_2>(1);
        // The index check is part of equality. Dropping or renaming
        // index_clock_inout_transaction_id on disk makes this table fail validation even when all
        // columns match.
        _indicesClockInOut.add(new d.q.m.b.d_2("index_clock_inout_transaction_id", true, Arrays.asList("transaction_id")));
        final d.q.m.b _infoClockInOut = new d.q.m.b("clock_inout", _columnsClockInOut, _foreignKeysClockInOut, _indicesClockInOut);
        final d.q.m.b _existingClockInOut = d.q.m.b.a(db, "clock_inout");
        if (!_infoClockInOut.equals(_existingClockInOut)) {
          throw new IllegalStateException("Migration didn't properly handle clock_inout(com.quavorio.individual.data.cache.model.CachedTimeClock).\n"
                  + " Expected:\n" + _infoClockInOut + "\n"
                  + " Found:\n" + _existingClockInOut);
        }
        final HashMap<String, d.q.m.b.a> _columnsGeofence = new HashMap<String, d.q.m.b.a>(6);
        _columnsGeofence.put("id", new d.q.m.b.a("id", "INTEGER", true, 1));
        _columnsGeofence.put("latitude", new d.q.m.b.a("latitude", "TEXT", false, 0));
        _columnsGeofence.put("longitude", new d.q.m.b.a("longitude", "TEXT", false, 0));
        _columnsGeofence.put("geoID", new d.q.m.b.a("geoID", "TEXT", false, 0));
        _columnsGeofence.put("name", new d.q.m.b.a("name", "TEXT", false, 0));
        _columnsGeofence.put("address", new d.q.m.b.a("address", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysGeofence = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesGeofence = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoGeofence = new d.q.m.b("geofence", _columnsGeofence, _foreignKeysGeofence, _indicesGeofence);
        final d.q.m.b _existingGeofence = d.q.m.b.a(db, "geofence");
        if (!_infoGeofence.equals(_existingGeofence)) {
          throw new IllegalStateException("Migration didn't properly handle geofence(com.quavorio.individual.data.cache.model.CachedGeoFence).\n"
                  + " Expected:\n" + _infoGeofence + "\n"
                  + " Found:\n" + _existingGeofence);
        }
        final HashMap<String, d.q.m.b.a> _columnsContactTable = new HashMap<String, d.q.m.b.a>(17);
        _columnsContactTable.put("user_guid", new d.q.m.b.a("user_guid", "TEXT", true, 1));
        _columnsContactTable.put("fullName", new d.q.m.b.a("fullName", "TEXT", false, 0));
        _columnsContactTable.put("designation", new d.q.m.b.a("designation", "TEXT", false, 0));
        _columnsContactTable.put("image_url", new d.q.m.b.a("image_url", "TEXT", false, 0));
        _columnsContactTable.put("work_email", new d.q.m.b.a("work_email", "TEXT", false, 0));
        _columnsContactTable.put("work_phone", new d.q.m.b.a("work_phone", "TEXT", false, 0));
        _columnsContactTable.put("personal_email", new d.q.m.b.a("personal_email", "TEXT", false, 0));
        _columnsContactTable.put("personal_phone", new d.q.m.b.a("personal_phone", "TEXT", false, 0));
        _columnsContactTable.put("nric", new d.q.m.b.a("nric", "TEXT", false, 0));
        _columnsContactTable.put("fin", new d.q.m.b.a("fin", "TEXT", false, 0));
        _columnsContactTable.put("nationality", new d.q.m.b.a("nationality", "TEXT", false, 0));
        _columnsContactTable.put("resident_status", new d.q.m.b.a("resident_status", "TEXT", false, 0));
        _columnsContactTable.put("date_of_birth", new d.q.m.b.a("date_of_birth", "TEXT", false, 0));
        _columnsContactTable.put("department", new d.q.m.b.a("department", "TEXT", false, 0));
        _columnsContactTable.put("job_grade", new d.q.m.b.a("job_grade", "TEXT", false, 0));
        _columnsContactTable.put("report_to", new d.q.m.b.a("report_to", "TEXT", false, 0));
        _columnsContactTable.put("is_favourite", new d.q.m.b.a("is_favourite", "INTEGER", true, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysContactTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesContactTable = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoContactTable = new d.q.m.b("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        final d.q.m.b _existingContactTable = d.q.m.b.a(db, "contact_table");
        if (!_infoContactTable.equals(_existingContactTable)) {
          throw new IllegalStateException("Migration didn't properly handle contact_table(com.quavorio.individual.data.cache.model.CachedContact).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
        final HashMap<String, d.q.m.b.a> _columnsNotification = new HashMap<String, d.q.m.b.a>(14);
        _columnsNotification.put("id", new d.q.m.b.a("id", "INTEGER", true, 1));
        _columnsNotification.put("type", new d.q.m.b.a("type", "TEXT", false, 0));
        _columnsNotification.put("expiresOn", new d.q.m.b.a("expiresOn", "TEXT", false, 0));
        _columnsNotification.put("subject", new d.q.m.b.a("subject", "TEXT", false, 0));
        _columnsNotification.put("message", new d.q.m.b.a("message", "TEXT", false, 0));
        _columnsNotification.put("public", new d.q.m.b.a("public", "TEXT", false, 0));
        _columnsNotification.put("url", new d.q.m.b.a("url", "TEXT", false, 0));
        _columnsNotification.put("leaveID", new d.q.m.b.a("leaveID", "TEXT", false, 0));
        _columnsNotification.put("userType", new d.q.m.b.a("userType", "TEXT", false, 0));
        _columnsNotification.put("status", new d.q.m.b.a("status", "INTEGER", true, 0));
        _columnsNotification.put("dateAdded", new d.q.m.b.a("dateAdded", "TEXT", false, 0));
        _columnsNotification.put("sender_guid", new d.q.m.b.a("sender_guid", "TEXT", false, 0));
        _columnsNotification.put("sender_name", new d.q.m.b.a("sender_name", "TEXT", false, 0));
        _columnsNotification.put("sender_company_guid", new d.q.m.b.a("sender_company_guid", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysNotification = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesNotification = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoNotification = new d.q.m.b("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final d.q.m.b _existingNotification = d.q.m.b.a(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle notification(com.quavorio.individual.data.cache.model.CacheNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, d.q.m.b.a> _columnsContactFavTable = new HashMap<String, d.q.m.b.a>(17);
        _columnsContactFavTable.put("user_guid", new d.q.m.b.a("user_guid", "TEXT", true, 1));
        _columnsContactFavTable.put("fullName", new d.q.m.b.a("fullName", "TEXT", false, 0));
        _columnsContactFavTable.put("designation", new d.q.m.b.a("designation", "TEXT", false, 0));
        _columnsContactFavTable.put("image_url", new d.q.m.b.a("image_url", "TEXT", false, 0));
        _columnsContactFavTable.put("work_email", new d.q.m.b.a("work_email", "TEXT", false, 0));
        _columnsContactFavTable.put("work_phone", new d.q.m.b.a("work_phone", "TEXT", false, 0));
        _columnsContactFavTable.put("personal_email", new d.q.m.b.a("personal_email", "TEXT", false, 0));
        _columnsContactFavTable.put("personal_phone", new d.q.m.b.a("personal_phone", "TEXT", false, 0));
        _columnsContactFavTable.put("nric", new d.q.m.b.a("nric", "TEXT", false, 0));
        _columnsContactFavTable.put("fin", new d.q.m.b.a("fin", "TEXT", false, 0));
        _columnsContactFavTable.put("nationality", new d.q.m.b.a("nationality", "TEXT", false, 0));
        _columnsContactFavTable.put("resident_status", new d.q.m.b.a("resident_status", "TEXT", false, 0));
        _columnsContactFavTable.put("date_of_birth", new d.q.m.b.a("date_of_birth", "TEXT", false, 0));
        _columnsContactFavTable.put("department", new d.q.m.b.a("department", "TEXT", false, 0));
        _columnsContactFavTable.put("job_grade", new d.q.m.b.a("job_grade", "TEXT", false, 0));
        _columnsContactFavTable.put("report_to", new d.q.m.b.a("report_to", "TEXT", false, 0));
        _columnsContactFavTable.put("is_favourite", new d.q.m.b.a("is_favourite", "INTEGER", true, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysContactFavTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesContactFavTable = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoContactFavTable = new d.q.m.b("contact_fav_table", _columnsContactFavTable, _foreignKeysContactFavTable, _indicesContactFavTable);
        final d.q.m.b _existingContactFavTable = d.q.m.b.a(db, "contact_fav_table");
        if (!_infoContactFavTable.equals(_existingContactFavTable)) {
          throw new IllegalStateException("Migration didn't properly handle contact_fav_table(com.quavorio.individual.data.cache.model.CachedContactFavourite).\n"
                  + " Expected:\n" + _infoContactFavTable + "\n"
                  + " Found:\n" + _existingContactFavTable);
        }
        final HashMap<String, d.q.m.b.a> _columnsProjectTable = new HashMap<String, d.q.m.b.a>(4);
        _columnsProjectTable.put("id", new d.q.m.b.a("id", "INTEGER", true, 1));
        _columnsProjectTable.put("project_guid", new d.q.m.b.a("project_guid", "TEXT", false, 0));
        _columnsProjectTable.put("project_code", new d.q.m.b.a("project_code", "TEXT", false, 0));
        _columnsProjectTable.put("description", new d.q.m.b.a("description", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysProjectTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesProjectTable = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoProjectTable = new d.q.m.b("project_table", _columnsProjectTable, _foreignKeysProjectTable, _indicesProjectTable);
        final d.q.m.b _existingProjectTable = d.q.m.b.a(db, "project_table");
        if (!_infoProjectTable.equals(_existingProjectTable)) {
          throw new IllegalStateException("Migration didn't properly handle project_table(com.quavorio.individual.data.cache.model.CachedProject).\n"
                  + " Expected:\n" + _infoProjectTable + "\n"
                  + " Found:\n" + _existingProjectTable);
        }
        final HashMap<String, d.q.m.b.a> _columnsPayrollTable = new HashMap<String, d.q.m.b.a>(10);
        _columnsPayrollTable.put("payrun_guid", new d.q.m.b.a("payrun_guid", "TEXT", true, 1));
        // detail_guid is NOT NULL in payroll_table but nullable in payslip_history_table. Each
        // check must follow its own table's DDL.
        _columnsPayrollTable.put("detail_guid", new d.q.m.b.a("detail_guid", "TEXT", true, 0));
        _columnsPayrollTable.put("gross", new d.q.m.b.a("gross", "TEXT", false, 0));
        _columnsPayrollTable.put("deduction", new d.q.m.b.a("deduction", "TEXT", false, 0));
        _columnsPayrollTable.put("net_pay", new d.q.m.b.a("net_pay", "TEXT", false, 0));
        // month and year are TEXT here but INTEGER NOT NULL in payslip_history_table, so the two
        // tables cannot share a column description.
        _columnsPayrollTable.put("month", new d.q.m.b.a("month", "TEXT", false, 0));
        _columnsPayrollTable.put("year", new d.q.m.b.a("year", "TEXT", false, 0));
        _columnsPayrollTable.put("period", new d.q.m.b.a("period", "TEXT", false, 0));
        _columnsPayrollTable.put("release_date", new d.q.m.b.a("release_date", "TEXT", false, 0));
        _columnsPayrollTable.put("currency", new d.q.m.b.a("currency", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysPayrollTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesPayrollTable = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoPayrollTable = new d.q.m.b("payroll_table", _columnsPayrollTable, _foreignKeysPayrollTable, _indicesPayrollTable);
        final d.q.m.b _existingPayrollTable = d.q.m.b.a(db, "payroll_table");
        if (!_infoPayrollTable.equals(_existingPayrollTable)) {
          throw new IllegalStateException("Migration didn't properly handle payroll_table(com.quavorio.individual.data.cache.model.CachedPayroll).\n"
                  + " Expected:\n" + _infoPayrollTable + "\n"
                  + " Found:\n" + _existingPayrollTable);
        }
        final HashMap<String, d.q.m.b.a> _columnsPayslipHistoryTable = new HashMap<String, d.q.m.b.a>(12);
        _columnsPayslipHistoryTable.put("web_url", new d.q.m.b.a("web_url", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("gross", new d.q.m.b.a("gross", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("deduction", new d.q.m.b.a("deduction", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("net_pay", new d.q.m.b.a("net_pay", "TEXT", false, 0));
        // The primary key is declared after four other columns, yet it still carries position 1.
        // The position counts within the key, not within the table.
        _columnsPayslipHistoryTable.put("payrun_guid", new d.q.m.b.a("payrun_guid", "TEXT", true, 1));
        _columnsPayslipHistoryTable.put("detail_guid", new d.q.m.b.a("detail_guid", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("month", new d.q.m.b.a("month", "INTEGER", true, 0));
        _columnsPayslipHistoryTable.put("year", new d.q.m.b.a("year", "INTEGER", true, 0));
        _columnsPayslipHistoryTable.put("period", new d.q.m.b.a("period", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("release_date", new d.q.m.b.a("release_date", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("currency", new d.q.m.b.a("currency", "TEXT", false, 0));
        _columnsPayslipHistoryTable.put("file_url", new d.q.m.b.a("file_url", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysPayslipHistoryTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesPayslipHistoryTable = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoPayslipHistoryTable = new d.q.m.b("payslip_history_table", _columnsPayslipHistoryTable, _foreignKeysPayslipHistoryTable, _indicesPayslipHistoryTable);
        final d.q.m.b _existingPayslipHistoryTable = d.q.m.b.a(db, "payslip_history_table");
        if (!_infoPayslipHistoryTable.equals(_existingPayslipHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle payslip_history_table(com.quavorio.individual.data.cache.model.CachedPayslipHistoryItem).\n"
                  + " Expected:\n" + _infoPayslipHistoryTable + "\n"
                  + " Found:\n" + _existingPayslipHistoryTable);
        }
        final HashMap<String, d.q.m.b.a> _columnsClockinoutLastActionTable = new HashMap<String, d.q.m.b.a>(7);
        _columnsClockinoutLastActionTable.put("_id", new d.q.m.b.a("_id", "INTEGER", true, 1));
        _columnsClockinoutLastActionTable.put("company_guid", new d.q.m.b.a("company_guid", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("user_guid", new d.q.m.b.a("user_guid", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("timestamp", new d.q.m.b.a("timestamp", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("server_time", new d.q.m.b.a("server_time", "TEXT", false, 0));
        _columnsClockinoutLastActionTable.put("operation_type", new d.q.m.b.a("operation_type", "INTEGER", true, 0));
        _columnsClockinoutLastActionTable.put("transaction_id", new d.q.m.b.a("transaction_id", "TEXT", false, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysClockinoutLastActionTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesClockinoutLastActionTable = new HashSet<d.q.m.b.d_2>(1);
        _indicesClockinoutLastActionTable.add(new d.q.m.b.d_2("index_clockinout_last_action_table_user_guid", true, Arrays.asList("user_guid")));
        final d.q.m.b _infoClockinoutLastActionTable = new d.q.m.b("clockinout_last_action_table", _columnsClockinoutLastActionTable, _foreignKeysClockinoutLastActionTable, _indicesClockinoutLastActionTable);
        final d.q.m.b _existingClockinoutLastActionTable = d.q.m.b.a(db, "clockinout_last_action_table");
        if (!_infoClockinoutLastActionTable.equals(_existingClockinoutLastActionTable)) {
          throw new IllegalStateException("Migration didn't properly handle clockinout_last_action_table(com.quavorio.individual.data.cache.model.CachedTimeClockLastAction).\n"
                  + " Expected:\n" + _infoClockinoutLastActionTable + "\n"
                  + " Found:\n" + _existingClockinoutLastActionTable);
        }
        final HashMap<String, d.q.m.b.a> _columnsNotificationFilter = new HashMap<String, d.q.m.b.a>(4);
        // The primary key is the TEXT column name, not id. The id column here is a nullable TEXT
        // with no key role.
        _columnsNotificationFilter.put("name", new d.q.m.b.a("name", "TEXT", true, 1));
        _columnsNotificationFilter.put("id", new d.q.m.b.a("id", "TEXT", false, 0));
        _columnsNotificationFilter.put("adefault", new d.q.m.b.a("adefault", "INTEGER", true, 0));
        _columnsNotificationFilter.put("show", new d.q.m.b.a("show", "INTEGER", true, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysNotificationFilter = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesNotificationFilter = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoNotificationFilter = new d.q.m.b("notification_filter", _columnsNotificationFilter, _foreignKeysNotificationFilter, _indicesNotificationFilter);
        final d.q.m.b _existingNotificationFilter = d.q.m.b.a(db, "notification_filter");
        if (!_infoNotificationFilter.equals(_existingNotificationFilter)) {
          throw new IllegalStateException("Migration didn't properly handle notification_filter(com.quavorio.individual.data.cache.model.CacheNotificationFilterList).\n"
                  + " Expected:\n" + _infoNotificationFilter + "\n"
                  + " Found:\n" + _existingNotificationFilter);
        }
        // This table holds only the id column, which is also the key. The map capacity is
        // therefore 1.
        final HashMap<String, d.q.m.b.a> _columnsReadedNotification = new HashMap<String, d.q.m.b.a>(1);
        _columnsReadedNotification.put("id", new d.q.m.b.a("id", "INTEGER", true, 1));
        final HashSet<d.q.m.b.b_2> _foreignKeysReadedNotification = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesReadedNotification = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoReadedNotification = new d.q.m.b("readed_notification", _columnsReadedNotification, _foreignKeysReadedNotification, _indicesReadedNotification);
        final d.q.m.b _existingReadedNotification = d.q.m.b.a(db, "readed_notification");
        if (!_infoReadedNotification.equals(_existingReadedNotification)) {
          throw new IllegalStateException("Migration didn't properly handle readed_notification(com.quavorio.individual.data.cache.model.CachedReadNotification).\n"
                  + " Expected:\n" + _infoReadedNotification + "\n"
                  + " Found:\n" + _existingReadedNotification);
        }
        final HashMap<String, d.q.m.b.a> _columnsSafeEntryTable = new HashMap<String, d.q.m.b.a>(7);
        _columnsSafeEntryTable.put("user_guid", new d.q.m.b.a("user_guid", "TEXT", true, 1));
        _columnsSafeEntryTable.put("company_guid", new d.q.m.b.a("company_guid", "TEXT", false, 0));
        _columnsSafeEntryTable.put("fullName", new d.q.m.b.a("fullName", "TEXT", false, 0));
        _columnsSafeEntryTable.put("mobile_number", new d.q.m.b.a("mobile_number", "TEXT", false, 0));
        _columnsSafeEntryTable.put("nric_fin", new d.q.m.b.a("nric_fin", "TEXT", false, 0));
        _columnsSafeEntryTable.put("safe_entry_flag", new d.q.m.b.a("safe_entry_flag", "INTEGER", true, 0));
        _columnsSafeEntryTable.put("is_resident", new d.q.m.b.a("is_resident", "INTEGER", true, 0));
        final HashSet<d.q.m.b.b_2> _foreignKeysSafeEntryTable = new HashSet<d.q.m.b.b_2>(0);
        final HashSet<d.q.m.b.d_2> _indicesSafeEntryTable = new HashSet<d.q.m.b.d_2>(0);
        final d.q.m.b _infoSafeEntryTable = new d.q.m.b("safe_entry_table", _columnsSafeEntryTable, _foreignKeysSafeEntryTable, _indicesSafeEntryTable);
        final d.q.m.b _existingSafeEntryTable = d.q.m.b.a(db, "safe_entry_table");
        if (!_infoSafeEntryTable.equals(_existingSafeEntryTable)) {
          throw new IllegalStateException("Migration didn't properly handle safe_entry_table(com.quavorio.individual.data.cache.model.CachedSafeEntry).\n"
                  + " Expected:\n" + _infoSafeEntryTable + "\n"
                  + " Found:\n" + _existingSafeEntryTable);
        }
      }
    }, "687d293819e77cdb92e245cf37a91700", "7de65bf7d9065fc753cb45662eab41af");
    // The helper is built from the configuration's context and from configuration.c, with the open
    // callback above attached. Construction is then delegated to configuration.a.
    final Context _context = configuration.b;
    final d.r.a.c_2.b.a _sqliteConfigBuilder = d.r.a.c_2.b.a(_context);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(openCallback);
    final d.r.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final d.r.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d.q.e_2 d() {
    // These names must list every table created above, apart from the bookkeeping table. A table
    // missing here is not passed to this object along with the rest.
    return new d.q.e_2(this, "session","clock_inout","geofence","contact_table","notification","contact_fav_table","project_table","payroll_table","payslip_history_table","clockinout_last_action_table","notification_filter","readed_notification","safe_entry_table");
  }

  /**
   * Each getter below uses the same double-checked pattern. The unlocked read returns quickly once
   * set, and the second null check inside the lock stops two threads from each building an
   * instance.
   */
  @Override
  public ItemDao getClockInOutDao() {
    if (contactDao != null) {
      return contactDao;
    } else {
      // Locking on this object serializes first creation across all eleven getters, not just this
      // one.
      synchronized(this) {
        if(contactDao == null) {
          // The returned type is ItemDao, but the instance built is a NotificationDaoImpl. Callers
          // see only the ItemDao interface.
          contactDao = new NotificationDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  @Override
  public ContactDao getActionHistoryDao() {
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

  @Override
  public ContactFavouriteDao getCalendarDao() {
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

  @Override
  public GeofenceDao getCompanyDao() {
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

  @Override
  public NotificationFilterDao getAoListDao() {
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

  @Override
  public ProjectDao getClockOtDao() {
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

  @Override
  public SessionDao getReadedNotificationDao() {
    if (clockInOutDao != null) {
      return clockInOutDao;
    } else {
      synchronized(this) {
        if(clockInOutDao == null) {
          // This getter builds a SessionDaoImpl and stores it in the field named clockInOutDao.
          clockInOutDao = new SessionDaoImpl(this);
        }
        return clockInOutDao;
      }
    }
  }

  @Override
  public CompanyGuidDao getNotificationFilterDao() {
    if (projectDao != null) {
      return projectDao;
    } else {
      synchronized(this) {
        if(projectDao == null) {
          // This getter builds a ClockInOutDaoImpl behind the CompanyGuidDao type.
          projectDao = new ClockInOutDaoImpl(this);
        }
        return projectDao;
      }
    }
  }

  @Override
  public ClockInOutUpsertBase getSafeEntryDao() {
    if (readNotificationDao != null) {
      return readNotificationDao;
    } else {
      synchronized(this) {
        if(readNotificationDao == null) {
          // This getter builds a ClockInOutLastActionDao behind the ClockInOutUpsertBase type. It
          // is constructed with this database like the others.
          readNotificationDao = new ClockInOutLastActionDao(this);
        }
        return readNotificationDao;
      }
    }
  }

  @Override
  public ReadedNotificationDao getContactDao() {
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

  @Override
  public NotificationSettingDao getNotificationDao() {
    if (payslipHistoryDao != null) {
      return payslipHistoryDao;
    } else {
      synchronized(this) {
        if(payslipHistoryDao == null) {
          // This getter builds a SafeEntryDaoImpl behind the NotificationSettingDao type.
          payslipHistoryDao = new SafeEntryDaoImpl(this);
        }
        return payslipHistoryDao;
      }
    }
  }
}

/*
 * Creates and checks the SQLite schema for the profiles, messages and PairUsers tables, and hands
 * out one DAO of each kind for the database's life. createOpenHelper wires a RoomOpenHelper whose
 * callbacks create the tables on a new file, drop them on destructive migration and compare the
 * stored schema with the expected one on open. onOpen then starts the invalidation tracker that
 * Flow queries rely on. clearAllTables empties all three tables in one transaction, and the lazy
 * DAO getters use this instance as their lock.
 */
package com.my.project.date.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.my.project.date.data.local.dao.DialogsDao;
import com.my.project.date.data.local.dao.DialogsDao_Impl;
import com.my.project.date.data.local.dao.MessagesDao;
import com.my.project.date.data.local.dao.MessagesDao_Impl;
import com.my.project.date.data.local.dao.ProfileDao;
import com.my.project.date.data.local.dao.ProfileDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room.databaseBuilder finds this class by name next to AppDatabase. The pair table is named
 * PairUsers, the name DialogsDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a DAO built under the lock is seen fully built by threads that read the field
  // without the lock. Each of the three fields is written at most once.
  private volatile ProfileDao _profileDao;

  private volatile MessagesDao _messagesDao;

  private volatile DialogsDao _dialogsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper decides which delegate step to run when the file is opened. The first string
    // after the delegate is the same one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS turns a repeat call on a file that already has the table into a no-op.
        // Column types and NOT NULL flags here must match onValidateSchema, or a freshly created
        // file fails its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`user_id` INTEGER NOT NULL, `last_online` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `name` TEXT NOT NULL, `birthday` INTEGER NOT NULL, `gender` TEXT NOT NULL, `description` TEXT, `geo_position` TEXT NOT NULL, `photos` TEXT NOT NULL, `interests` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `typeIncome` INTEGER NOT NULL, `id_to` INTEGER NOT NULL, `id_from` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        // PairUsers has no foreign key to profiles, so a pair row may name a user_id that has no
        // stored profile.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PairUsers` (`pair_user_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `last_message` TEXT, `last_message_date` INTEGER, `last_message_image_url` TEXT, PRIMARY KEY(`pair_user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, so running this again only rewrites the
        // stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9456f028c2067c5f6d2e2b37ebb6bf69')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached through fallbackToDestructiveMigration when the version changes.
        db.execSQL("DROP TABLE IF EXISTS `profiles`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `PairUsers`");
        // The list is copied into a local before the null check, so the loop uses the same
        // reference it tested.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards to every callback registered on the database. When none are registered the list
        // may be null, and nothing runs.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before the callbacks run, so both already
        // see the open database.
        mDatabase = db;
        // The invalidation tracker's triggers are what make the DAO flows emit after a write.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration. createAllTables makes no FTS tables, so
        // for this schema there are none to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each table is rebuilt in memory from the entity and compared with TableInfo.read of the
        // real file. The first mismatch stops validation, and its message lists the expected and
        // found shapes, which is the text Room reports when the stored table differs.
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, SQL type, not-null flag and primary key position.
        // Position 1 makes user_id the only key column, and 0 keeps a column out of the key.
        _columnsProfiles.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("last_online", new TableInfo.Column("last_online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // description is the one nullable profiles column, as in the CREATE TABLE above. Changing
        // one without the other fails validation.
        _columnsProfiles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("geo_position", new TableInfo.Column("geo_position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("interests", new TableInfo.Column("interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(db, "profiles");
        // TableInfo equality covers columns, foreign keys and indices, so an extra index on the
        // existing table also counts as a mismatch.
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(com.my.project.date.data.local.entities.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("typeIncome", new TableInfo.Column("typeIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("id_to", new TableInfo.Column("id_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("id_from", new TableInfo.Column("id_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.my.project.date.data.local.entities.MessageDataClass).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // The three nullable last_message columns let a pair row be stored with no last message
        // data at all.
        final HashMap<String, TableInfo.Column> _columnsPairUsers = new HashMap<String, TableInfo.Column>(5);
        _columnsPairUsers.put("pair_user_id", new TableInfo.Column("pair_user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairUsers.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairUsers.put("last_message_date", new TableInfo.Column("last_message_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairUsers.put("last_message_image_url", new TableInfo.Column("last_message_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPairUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPairUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPairUsers = new TableInfo("PairUsers", _columnsPairUsers, _foreignKeysPairUsers, _indicesPairUsers);
        final TableInfo _existingPairUsers = TableInfo.read(db, "PairUsers");
        if (!_infoPairUsers.equals(_existingPairUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "PairUsers(com.my.project.date.data.local.entities.PairUserDataClass).\n"
                  + " Expected:\n" + _infoPairUsers + "\n"
                  + " Found:\n" + _existingPairUsers);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9456f028c2067c5f6d2e2b37ebb6bf69", "6adaec33ee0c85ad0100c3b0dbce1967");
    // config.name is the file name given to the builder, and a null name is how Room opens an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker matches table names without regard to case, so the DAOs' "Messages" is
    // "messages" here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker installs triggers on exactly these tables. A new entity table must be listed
    // here too, or flows reading it never re-emit.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profiles","messages","PairUsers");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread rather than blocking it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together. If one fails, endTransaction rolls back, and no table
      // is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profiles`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `PairUsers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint copies the write-ahead log back into the main
      // file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface, with each value taken from that DAO's own getRequiredConverters
    // list.
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DialogsDao.class, DialogsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both collections are returned
    // empty and no version step is migrated automatically.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProfileDao profileDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // null check inside the lock stops two racing threads from building two ProfileDao_Impl
    // objects.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public MessagesDao messagesDao() {
    // Same double-checked pattern as profileDao, locking on this database instance.
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public DialogsDao dialogsDao() {
    // Same double-checked pattern as profileDao, locking on this database instance.
    if (_dialogsDao != null) {
      return _dialogsDao;
    } else {
      synchronized(this) {
        if(_dialogsDao == null) {
          _dialogsDao = new DialogsDao_Impl(this);
        }
        return _dialogsDao;
      }
    }
  }
}

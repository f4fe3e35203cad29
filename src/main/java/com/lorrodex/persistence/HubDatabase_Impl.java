/*
 * Room database implementation that owns the SQLite schema for six tables, checks an existing file
 * against that schema, and hands out the DAO objects that read and write the tables.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then passes it to the configured open-helper factory. createInvalidationTracker names
 * the same six tables, so change notifications cover each of them. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO getter lazily builds one
 * implementation bound to this database and caches it in a volatile field.
 */
package com.lorrodex.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorrodex.persistence.dao.BoundsDao;
import com.lorrodex.persistence.dao.BoundsDao_Impl;
import com.lorrodex.persistence.dao.CachedAddressesDao;
import com.lorrodex.persistence.dao.CachedAddressesDao_Impl;
import com.lorrodex.persistence.dao.CompletedTripsDao;
import com.lorrodex.persistence.dao.CompletedTripsDao_Impl;
import com.lorrodex.persistence.dao.FavoriteAddressesDao;
import com.lorrodex.persistence.dao.FavoriteAddressesDao_Impl;
import com.lorrodex.persistence.dao.UserCommentsDao;
import com.lorrodex.persistence.dao.UserCommentsDao_Impl;
import com.lorrodex.persistence.dao.UsersDao;
import com.lorrodex.persistence.dao.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HubDatabase_Impl extends HubDatabase {
  // Each DAO field starts null and is set at most once by its getter below. Because the field is
  // volatile, the getter's unlocked first read sees a fully built object even when another thread
  // created it.
  private volatile FavoriteAddressesDao _favoriteAddressesDao;

  private volatile BoundsDao _boundsDao;

  private volatile CachedAddressesDao _cachedAddressesDao;

  private volatile UsersDao _usersDao;

  private volatile CompletedTripsDao _completedTripsDao;

  private volatile UserCommentsDao _userCommentsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs these delegate methods when the file is created, opened or changes
    // version, and 20 is the schema version given to the delegate. The first string after the
    // delegate matches the identity_hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table is created with IF NOT EXISTS, so tables already present are left alone.
        // SQLite accepts this foreign key to users even though users is created later in this
        // method.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT NOT NULL, `porch` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `userId` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cached_addresses` (`streetName` TEXT, `houseNumber` TEXT, `city` TEXT, `region` TEXT, `street` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `porch` TEXT, `timestamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bounds` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `image` TEXT, `rating` REAL, `phone` TEXT NOT NULL, `name` TEXT, `email` TEXT, `doneOrdersCount` INTEGER NOT NULL, `undoneOrdersCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `completed_trips` (`id` INTEGER NOT NULL, `completedTrip` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `dateMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_comments` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `comment` TEXT, `dateMillis` INTEGER NOT NULL, `driver_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema's identity hash. INSERT OR REPLACE overwrites an
        // earlier row with the same id instead of failing on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2bdd5849e1f00e113d26a68d856058d4\")");
      }

      // Drops the six entity tables but not room_master_table. IF EXISTS keeps a missing table
      // from aborting the rest of the drops.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorite_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `cached_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `bounds`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `completed_trips`");
        _db.execSQL("DROP TABLE IF EXISTS `user_comments`");
      }

      // Forwards creation of a brand-new file to each registered callback in list order. A null
      // list means no callbacks were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is set first, so it already holds this connection when the invalidation
        // tracker and the registered callbacks run.
        mDatabase = _db;
        // SQLite starts each connection with foreign key enforcement off, so it is turned on at
        // every open. Without this, the users references from favorite_addresses and
        // completed_trips would go unchecked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up on this connection before the registered callbacks receive it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room calls this after migrating. For each table it builds the expected shape, reads the
      // real one from the file, and throws on the first table that differs, printing both shapes.
      // Tables after a failing one are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavoriteAddresses = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, not-null flag and primary-key position, where
        // 0 means the column is not part of the key. Here id is the only key column, at position
        // 1.
        _columnsFavoriteAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteAddresses.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFavoriteAddresses.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsFavoriteAddresses.put("porch", new TableInfo.Column("porch", "TEXT", false, 0));
        _columnsFavoriteAddresses.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsFavoriteAddresses.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsFavoriteAddresses.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteAddresses = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key is userId pointing at users.id, with no action on update or delete, as
        // in the CREATE TABLE statement.
        _foreignKeysFavoriteAddresses.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavoriteAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteAddresses = new TableInfo("favorite_addresses", _columnsFavoriteAddresses, _foreignKeysFavoriteAddresses, _indicesFavoriteAddresses);
        // Reads the table's actual definition from the open file, for comparison with the expected
        // one built above.
        final TableInfo _existingFavoriteAddresses = TableInfo.read(_db, "favorite_addresses");
        if (! _infoFavoriteAddresses.equals(_existingFavoriteAddresses)) {
          throw new IllegalStateException("Migration didn't properly handle favorite_addresses(com.lorrodex.persistence.data.FavoriteAddress).\n"
                  + " Expected:\n" + _infoFavoriteAddresses + "\n"
                  + " Found:\n" + _existingFavoriteAddresses);
        }
        // cached_addresses expects twelve columns. Only street, latitude, longitude and id are not
        // null, as in its CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsCachedAddresses = new HashMap<String, TableInfo.Column>(12);
        _columnsCachedAddresses.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0));
        _columnsCachedAddresses.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", false, 0));
        _columnsCachedAddresses.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCachedAddresses.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsCachedAddresses.put("street", new TableInfo.Column("street", "TEXT", true, 0));
        _columnsCachedAddresses.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCachedAddresses.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsCachedAddresses.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsCachedAddresses.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsCachedAddresses.put("porch", new TableInfo.Column("porch", "TEXT", false, 0));
        _columnsCachedAddresses.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsCachedAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedAddresses = new TableInfo("cached_addresses", _columnsCachedAddresses, _foreignKeysCachedAddresses, _indicesCachedAddresses);
        final TableInfo _existingCachedAddresses = TableInfo.read(_db, "cached_addresses");
        if (! _infoCachedAddresses.equals(_existingCachedAddresses)) {
          throw new IllegalStateException("Migration didn't properly handle cached_addresses(com.lorrodex.persistence.data.CachedAddress).\n"
                  + " Expected:\n" + _infoCachedAddresses + "\n"
                  + " Found:\n" + _existingCachedAddresses);
        }
        // bounds expects an id key plus a not-null latitude and longitude, with no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsBounds = new HashMap<String, TableInfo.Column>(3);
        _columnsBounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBounds.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsBounds.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBounds = new TableInfo("bounds", _columnsBounds, _foreignKeysBounds, _indicesBounds);
        final TableInfo _existingBounds = TableInfo.read(_db, "bounds");
        if (! _infoBounds.equals(_existingBounds)) {
          throw new IllegalStateException("Migration didn't properly handle bounds(com.lorrodex.persistence.data.Coordinate).\n"
                  + " Expected:\n" + _infoBounds + "\n"
                  + " Found:\n" + _existingBounds);
        }
        // favorite_addresses and completed_trips both reference this table. rating is a nullable
        // REAL, while both order counts are not null.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsers.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsUsers.put("rating", new TableInfo.Column("rating", "REAL", false, 0));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUsers.put("doneOrdersCount", new TableInfo.Column("doneOrdersCount", "INTEGER", true, 0));
        _columnsUsers.put("undoneOrdersCount", new TableInfo.Column("undoneOrdersCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.lorrodex.persistence.data.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsCompletedTrips = new HashMap<String, TableInfo.Column>(4);
        _columnsCompletedTrips.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCompletedTrips.put("completedTrip", new TableInfo.Column("completedTrip", "TEXT", true, 0));
        _columnsCompletedTrips.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsCompletedTrips.put("dateMillis", new TableInfo.Column("dateMillis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedTrips = new HashSet<TableInfo.ForeignKey>(1);
        // completed_trips links through user_id, not userId, so the column named in this key
        // differs from the one in favorite_addresses.
        _foreignKeysCompletedTrips.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCompletedTrips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompletedTrips = new TableInfo("completed_trips", _columnsCompletedTrips, _foreignKeysCompletedTrips, _indicesCompletedTrips);
        final TableInfo _existingCompletedTrips = TableInfo.read(_db, "completed_trips");
        if (! _infoCompletedTrips.equals(_existingCompletedTrips)) {
          throw new IllegalStateException("Migration didn't properly handle completed_trips(com.lorrodex.persistence.data.CompletedTrip).\n"
                  + " Expected:\n" + _infoCompletedTrips + "\n"
                  + " Found:\n" + _existingCompletedTrips);
        }
        // user_comments has a driver_id column but declares no foreign key for it, so the expected
        // key set stays empty.
        final HashMap<String, TableInfo.Column> _columnsUserComments = new HashMap<String, TableInfo.Column>(6);
        _columnsUserComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserComments.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsUserComments.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
        _columnsUserComments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsUserComments.put("dateMillis", new TableInfo.Column("dateMillis", "INTEGER", true, 0));
        _columnsUserComments.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserComments = new TableInfo("user_comments", _columnsUserComments, _foreignKeysUserComments, _indicesUserComments);
        final TableInfo _existingUserComments = TableInfo.read(_db, "user_comments");
        if (! _infoUserComments.equals(_existingUserComments)) {
          throw new IllegalStateException("Migration didn't properly handle user_comments(com.lorrodex.persistence.data.UserComment).\n"
                  + " Expected:\n" + _infoUserComments + "\n"
                  + " Found:\n" + _existingUserComments);
        }
      }
    }, "2bdd5849e1f00e113d26a68d856058d4", "9bf43a0fbf681d98c97115759b2de9ac");
    // The helper takes its context and file name from Room's configuration and uses the
    // RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory held in the configuration, not from a fixed
    // class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This list must name every entity table. A table left out would raise no change notification
    // for queries that read it.
    return new InvalidationTracker(this, "favorite_addresses","cached_addresses","bounds","users","completed_trips","user_comments");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs a full checkpoint and VACUUM on top of the deletes, so a call on the main
    // thread is rejected before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are deferred inside the transaction where supported, otherwise switched off while clearing.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // defer_foreign_keys is set only after the transaction begins, because SQLite resets it when
      // each transaction ends.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Rows that reference users are deleted before users itself. With deferred checks, the keys
      // are tested only at commit, when all six tables are already empty.
      _db.execSQL("DELETE FROM `favorite_addresses`");
      _db.execSQL("DELETE FROM `cached_addresses`");
      _db.execSQL("DELETE FROM `bounds`");
      _db.execSQL("DELETE FROM `completed_trips`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_comments`");
      // Success is marked only after all six deletes. If any delete throws, endTransaction rolls
      // back and no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // The steps below run whether or not the deletes succeeded: they restore foreign key checks
      // where these were switched off, then compact the file.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies logged changes into the main database file. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, such as when this method was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteAddressesDao favoriteAddressesDao() {
    // Fast path: an unlocked read of the volatile field, so calls after the first never take the
    // lock.
    if (_favoriteAddressesDao != null) {
      return _favoriteAddressesDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from building two
        // instances.
        if(_favoriteAddressesDao == null) {
          _favoriteAddressesDao = new FavoriteAddressesDao_Impl(this);
        }
        return _favoriteAddressesDao;
      }
    }
  }

  @Override
  public BoundsDao boundsDao() {
    // The same double-checked pattern is used for bounds. The lock is this database object, which
    // every DAO getter shares.
    if (_boundsDao != null) {
      return _boundsDao;
    } else {
      synchronized(this) {
        if(_boundsDao == null) {
          _boundsDao = new BoundsDao_Impl(this);
        }
        return _boundsDao;
      }
    }
  }

  @Override
  public CachedAddressesDao cachedAddressesDao() {
    if (_cachedAddressesDao != null) {
      return _cachedAddressesDao;
    } else {
      synchronized(this) {
        // The implementation gets this database, so every cached-address query runs on the helper
        // built above.
        if(_cachedAddressesDao == null) {
          _cachedAddressesDao = new CachedAddressesDao_Impl(this);
        }
        return _cachedAddressesDao;
      }
    }
  }

  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        // The one UsersDao instance is built here on first use and returned by every later call.
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  @Override
  public CompletedTripsDao completedTripsDao() {
    if (_completedTripsDao != null) {
      return _completedTripsDao;
    } else {
      synchronized(this) {
        // This is created lazily like the others. A completed_trips row still needs a users row,
        // because foreign keys are enabled on open.
        if(_completedTripsDao == null) {
          _completedTripsDao = new CompletedTripsDao_Impl(this);
        }
        return _completedTripsDao;
      }
    }
  }

  @Override
  public UserCommentsDao userCommentsDao() {
    if (_userCommentsDao != null) {
      return _userCommentsDao;
    } else {
      synchronized(this) {
        // This is the last getter and follows the same pattern. user_comments has no foreign key,
        // so its rows do not depend on users.
        if(_userCommentsDao == null) {
          _userCommentsDao = new UserCommentsDao_Impl(this);
        }
        return _userCommentsDao;
      }
    }
  }
}

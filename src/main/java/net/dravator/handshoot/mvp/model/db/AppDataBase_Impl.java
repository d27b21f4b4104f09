/*
 * Implements the abstract database. It supplies the open helper whose callback creates, drops and
 * validates the two tables, the invalidation tracker that watches them, a wipe of all rows, and
 * lazily built DAO objects. For a new file, Room calls createAllTables. Otherwise it checks the
 * stored identity hash and runs onValidateSchema. When the stored version differs and no migration
 * exists, the destructive fallback set by the builder runs dropAllTables and then createAllTables.
 * Each DAO field is created once under the instance lock and is then read without locking.
 */
package net.dravator.handshoot.mvp.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.dravator.handshoot.mvp.model.db.dao.CommentLikeDao;
import net.dravator.handshoot.mvp.model.db.dao.CommentLikeDao_Impl;
import net.dravator.handshoot.mvp.model.db.dao.EventFollowDao;
import net.dravator.handshoot.mvp.model.db.dao.EventFollowDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
  // read it on the unlocked fast path.
  public volatile EventFollowDao _eventFollowDao;

  public volatile CommentLikeDao _commentLikeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here must match AppDataBase.DB_VERSION. The two hash strings passed after the delegate
    // are what RoomOpenHelper compares with room_master_table to detect a schema that changed
    // without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_follow_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // commentId alone is the primary key, so only one like row exists per comment whatever its
        // eventID. The REPLACE writes in CommentLikeDao_Impl overwrite by this key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_comment_like_table` (`eventID` TEXT NOT NULL, `commentId` TEXT NOT NULL, `commentQty` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that later opens compare against. INSERT OR REPLACE on the
        // fixed id keeps just one such row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38c1c0ea775639df6f1f1e5ee5e93eed')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event_follow_table`");
        _db.execSQL("DROP TABLE IF EXISTS `event_comment_like_table`");
        // Callbacks are told only after both tables are dropped, so listeners see the emptied
        // schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the user callbacks run,
        // since both may query through the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEventFollowTable = new HashMap<String, TableInfo.Column>(1);
        // Arguments are name, declared type, not-null flag, position in the primary key (1 for the
        // key column, 0 otherwise) and no default value.
        _columnsEventFollowTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFollowTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFollowTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFollowTable = new TableInfo("event_follow_table", _columnsEventFollowTable, _foreignKeysEventFollowTable, _indicesEventFollowTable);
        final TableInfo _existingEventFollowTable = TableInfo.read(_db, "event_follow_table");
        if (! _infoEventFollowTable.equals(_existingEventFollowTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_follow_table(net.dravator.handshoot.mvp.model.db.entities.EventFollowData).\n"
                  + " Expected:\n" + _infoEventFollowTable + "\n"
                  + " Found:\n" + _existingEventFollowTable);
        }
        final HashMap<String, TableInfo.Column> _columnsEventCommentLikeTable = new HashMap<String, TableInfo.Column>(4);
        // eventID has key position 0, so it is outside the primary key; only commentId, at
        // position 1, is the key.
        _columnsEventCommentLikeTable.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentLikeTable.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentLikeTable.put("commentQty", new TableInfo.Column("commentQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentLikeTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventCommentLikeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventCommentLikeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventCommentLikeTable = new TableInfo("event_comment_like_table", _columnsEventCommentLikeTable, _foreignKeysEventCommentLikeTable, _indicesEventCommentLikeTable);
        final TableInfo _existingEventCommentLikeTable = TableInfo.read(_db, "event_comment_like_table");
        if (! _infoEventCommentLikeTable.equals(_existingEventCommentLikeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_comment_like_table(net.dravator.handshoot.mvp.model.db.entities.CommentLikeData).\n"
                  + " Expected:\n" + _infoEventCommentLikeTable + "\n"
                  + " Found:\n" + _existingEventCommentLikeTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "38c1c0ea775639df6f1f1e5ee5e93eed", "adfe71faec32e8d7a3456c7e72ef070f");
    // The file name comes from the configuration, which is the formatted DB_NAME given to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed, so only queries touching them have their observers
    // invalidated.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_follow_table","event_comment_like_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure leaves neither table partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_follow_table`");
      _db.execSQL("DELETE FROM `event_comment_like_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file.
      // VACUUM then shrinks the file, but it cannot run inside a transaction, so the check skips
      // it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventFollowDao eventFollowDao() {
    // This is the fast path without locking. The check is repeated inside the lock, so two threads
    // racing here still create only one EventFollowDao_Impl.
    if (_eventFollowDao != null) {
      return _eventFollowDao;
    } else {
      synchronized(this) {
        if(_eventFollowDao == null) {
          _eventFollowDao = new EventFollowDao_Impl(this);
        }
        return _eventFollowDao;
      }
    }
  }

  @Override
  public CommentLikeDao getLocalLikeDao() {
    // Uses the same double-checked creation as eventFollowDao, under the same instance lock.
    if (_commentLikeDao != null) {
      return _commentLikeDao;
    } else {
      synchronized(this) {
        if(_commentLikeDao == null) {
          _commentLikeDao = new CommentLikeDao_Impl(this);
        }
        return _commentLikeDao;
      }
    }
  }
}

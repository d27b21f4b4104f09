/*
 * Runs EventFollowDao's statements against the given database. One single-column INSERT OR REPLACE
 * adapter serves both follow and followList. The two deletes use shared statements that are
 * acquired before their transaction and released after it. getFollowRecords reads every row into a
 * new EventFollowData per id.
 */
package net.dravator.handshoot.mvp.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.mvp.model.db.entities.EventFollowData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventFollowDao_Impl implements EventFollowDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventFollowData> __insertionAdapterOfEventFollowData;

  public final SharedSQLiteStatement __preparedStmtOfCancelFollow;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFollowData;

  public EventFollowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventFollowData = new EntityInsertionAdapter<EventFollowData>(__db) {
      @Override
      public String createQuery() {
        // With id as the primary key, following the same event twice leaves one row.
        return "INSERT OR REPLACE INTO `event_follow_table` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventFollowData value) {
        // A null id binds NULL. The id column is NOT NULL with no default, so OR REPLACE falls
        // back to abort and the insert throws.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfCancelFollow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from event_follow_table where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFollowData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from event_follow_table";
        return _query;
      }
    };
  }

  @Override
  public void follow(EventFollowData followData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventFollowData.insert(followData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void followList(List<EventFollowData> followDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so if any element fails, the elements
      // already written are rolled back too. An empty list writes nothing.
      __insertionAdapterOfEventFollowData.insert(followDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cancelFollow(String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelFollow.acquire();
    int _argIndex = 1;
    // A null eventId binds NULL, which matches no row, so nothing is deleted.
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so unfollowing an event that was never followed
      // goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelFollow.release(_stmt);
    }
  }

  @Override
  public void deleteAllFollowData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFollowData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFollowData.release(_stmt);
    }
  }

  @Override
  public List<EventFollowData> getFollowRecords() {
    final String _sql = "SELECT * from event_follow_table";
    // Zero bind slots, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // No ORDER BY is given, so the list order is whatever order SQLite's scan yields.
      final List<EventFollowData> _result = new ArrayList<EventFollowData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventFollowData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new EventFollowData(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

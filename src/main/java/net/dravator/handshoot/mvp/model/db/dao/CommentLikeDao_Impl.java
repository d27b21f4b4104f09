/*
 * Carries out CommentLikeDao against the database given to the constructor. Each statement is held
 * by an adapter or shared statement built once in the constructor. Every write runs its statement
 * in a transaction that is marked successful only if the statement returns, so an exception rolls
 * it back. getByID binds its argument into a pooled query, maps each cursor row to a
 * CommentLikeData, and releases the cursor and query in a finally block.
 */
package net.dravator.handshoot.mvp.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.mvp.model.db.entities.CommentLikeData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentLikeDao_Impl implements CommentLikeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CommentLikeData> __insertionAdapterOfCommentLikeData;

  public final EntityDeletionOrUpdateAdapter<CommentLikeData> __deletionAdapterOfCommentLikeData;

  public final EntityDeletionOrUpdateAdapter<CommentLikeData> __updateAdapterOfCommentLikeData;

  // Reused DELETE statement. Each acquire must be paired with a release so the compiled statement
  // can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentLikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentLikeData = new EntityInsertionAdapter<CommentLikeData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second like for the same commentId overwrite the earlier row instead
        // of failing on the primary key.
        return "INSERT OR REPLACE INTO `event_comment_like_table` (`eventID`,`commentId`,`commentQty`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentLikeData value) {
        // A null string is bound as SQL NULL. Both text columns are NOT NULL with no default, so
        // REPLACE falls back to abort and the insert throws.
        if (value.eventID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventID);
        }
        if (value.commentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.commentId);
        }
        // commentQty and time are primitives, so they always bind as integers and never as NULL.
        stmt.bindLong(3, value.commentQty);
        stmt.bindLong(4, value.time);
      }
    };
    this.__deletionAdapterOfCommentLikeData = new EntityDeletionOrUpdateAdapter<CommentLikeData>(__db) {
      @Override
      public String createQuery() {
        // Only commentId is matched, so delete removes the stored row for that comment whatever
        // the other fields of the passed object hold.
        return "DELETE FROM `event_comment_like_table` WHERE `commentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentLikeData value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
      }
    };
    this.__updateAdapterOfCommentLikeData = new EntityDeletionOrUpdateAdapter<CommentLikeData>(__db) {
      @Override
      public String createQuery() {
        // The fifth parameter repeats commentId for the WHERE clause, so the row is found by its
        // key. When no row has that key, nothing changes.
        return "UPDATE OR REPLACE `event_comment_like_table` SET `eventID` = ?,`commentId` = ?,`commentQty` = ?,`time` = ? WHERE `commentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentLikeData value) {
        if (value.eventID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventID);
        }
        if (value.commentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.commentId);
        }
        stmt.bindLong(3, value.commentQty);
        stmt.bindLong(4, value.time);
        if (value.commentId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.commentId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_comment_like_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(CommentLikeData CommentLikeData) {
    // Guards against making this blocking write from inside a suspending transaction, then opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentLikeData.insert(CommentLikeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CommentLikeData CommentLikeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here, so deleting a comment
      // that has no row passes silently.
      __deletionAdapterOfCommentLikeData.handle(CommentLikeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CommentLikeData CommentLikeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Again the affected-row count is dropped, so updating a comment that has no row neither
      // inserts it nor reports the miss.
      __updateAdapterOfCommentLikeData.handle(CommentLikeData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after it ends,
    // so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CommentLikeData> getByID(String commentId) {
    final String _sql = "SELECT * FROM event_comment_like_table where commentId = ? ";
    // Pooled query with one bind slot; the release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null commentId binds NULL. In SQL, commentId = NULL is never true, so the result is then
    // an empty list.
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the mapping does not depend on the table's
      // column order, and a missing column throws.
      final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "eventID");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentQty = CursorUtil.getColumnIndexOrThrow(_cursor, "commentQty");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized to the row count, which is 0 or 1 under the commentId primary key.
      final List<CommentLikeData> _result = new ArrayList<CommentLikeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentLikeData _item;
        final String _tmpEventID;
        _tmpEventID = _cursor.getString(_cursorIndexOfEventID);
        final String _tmpCommentId;
        _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
        final int _tmpCommentQty;
        _tmpCommentQty = _cursor.getInt(_cursorIndexOfCommentQty);
        // time is not a constructor argument, so it is copied into the field from its own column
        // after the object is built.
        _item = new CommentLikeData(_tmpEventID,_tmpCommentId,_tmpCommentQty);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

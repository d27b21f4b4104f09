/*
 * Room DAO for the comment-like table, keyed by commentId. It can look up a row, insert or replace
 * one, update one, delete one, or clear the table. The queries are built from AppDataBase's
 * table-name constant, so they follow the schema's name.
 */
package net.dravator.handshoot.mvp.model.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.dravator.handshoot.mvp.model.db.AppDataBase;
import net.dravator.handshoot.mvp.model.db.entities.CommentLikeData;

@Dao
public interface CommentLikeDao {

    /**
     * Returns a list, but because commentId is the primary key it holds at most one row. The list
     * is empty when that comment has no stored like.
     */
    @Query("SELECT * FROM " + AppDataBase.EVENT_COMMENT_LIKE_TABLE + " where commentId = :commentId ")
    List<CommentLikeData> getByID(String commentId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CommentLikeData CommentLikeData);

    @Delete
    void delete(CommentLikeData CommentLikeData);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(CommentLikeData CommentLikeData);

    @Query("DELETE FROM "+AppDataBase.EVENT_COMMENT_LIKE_TABLE)
    void deleteAll();

}

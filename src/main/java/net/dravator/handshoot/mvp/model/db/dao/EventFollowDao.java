/*
 * Room DAO for the followed-event table, whose single id column holds an event id. It can list all
 * rows, follow one or many ids (replacing on a repeat), unfollow by id, or clear the table.
 */
package net.dravator.handshoot.mvp.model.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import net.dravator.handshoot.mvp.model.db.entities.EventFollowData;

@Dao
public interface EventFollowDao {

    @Query("SELECT * from event_follow_table" )
    List<EventFollowData> getFollowRecords();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void follow(EventFollowData followData);

    /**
     * Inserts the whole list in one call, and a repeated id replaces its row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void followList(List<EventFollowData> followDataList);

    @Query("DELETE from event_follow_table where id = :eventId")
    void cancelFollow(String eventId);

    @Query("DELETE from event_follow_table")
    void deleteAllFollowData();

}

package net.dravator.handshoot.mvp.model.db.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One followed event, kept on the device: the table event_follow_table has the event id as its
 * only column.
 */
@Keep
@Entity(tableName = "event_follow_table")
public class EventFollowData {

    /**
     * Primary key, so each event id is stored at most once; Room rejects a null id.
     */
    @PrimaryKey
    @NonNull
    public String id;

    public EventFollowData(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}

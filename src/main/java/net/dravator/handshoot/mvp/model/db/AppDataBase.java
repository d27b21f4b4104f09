/*
 * Declares the Room database that holds two tables, followed event ids and liked comments.
 * getInstance builds one shared instance per process lazily on its first call and hands it out
 * afterwards. The table names are kept as constants so the DAO queries and the schema use the same
 * strings.
 */
package net.dravator.handshoot.mvp.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.dravator.handshoot.mvp.model.db.dao.CommentLikeDao;
import net.dravator.handshoot.mvp.model.db.dao.EventFollowDao;
import net.dravator.handshoot.mvp.model.db.entities.CommentLikeData;
import net.dravator.handshoot.mvp.model.db.entities.EventFollowData;

@Database(entities = {
        EventFollowData.class, CommentLikeData.class
}, version = AppDataBase.DB_VERSION, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    // Must equal the literal version given to the open helper's Delegate in AppDataBase_Impl.
    public static final int DB_VERSION = 1;

    // Format pattern filled with the package name, so package a.b gives the database file
    // a.b_database.
    public static final String DB_NAME = "%s_database";

    public static final String EVENT_FOLLOW_TABLE = "event_follow_table";

    public static final String EVENT_COMMENT_LIKE_TABLE = "event_comment_like_table";

    public abstract EventFollowDao eventFollowDao();

    public abstract CommentLikeDao getLocalLikeDao();

    public static AppDataBase INSTANCE;

    public static AppDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDataBase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the database does not keep the caller's
                    // Activity alive.
                    Builder<AppDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, String.format(DB_NAME, context.getPackageName()));
                    builder.enableMultiInstanceInvalidation();
                    // If the stored version differs and no migration exists, both tables are
                    // dropped and recreated, which loses all follows and likes.
                    builder.fallbackToDestructiveMigration();
                    // The screens read and write likes on the main thread (comment list, sign-out).
                    builder.allowMainThreadQueries();
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

}

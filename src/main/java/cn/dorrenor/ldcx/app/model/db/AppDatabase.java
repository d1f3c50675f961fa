/*
 * Declares a Room database whose only entity is MessageEntity, at schema version 1, and which
 * exposes a MessageDao. One shared instance lives in the volatile static field and is created
 * lazily by DatabaseHolder.getInstance with double-checked locking.
 */
package cn.dorrenor.ldcx.app.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.message.MessageDao;

import cn.dorrenor.ldcx.app.model.entity.MessageEntity;

@Database(entities = {MessageEntity.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public static final DatabaseHolder holder = new DatabaseHolder();

    // This is volatile so that a database built inside the lock is seen by threads that read it
    // without locking.
    public volatile static AppDatabase instance;

    public static final class DatabaseHolder {

        public DatabaseHolder() {
        }

        /**
         * 获取全局实例
         */
        public final AppDatabase getInstance(Context context) {
            // The first read is unlocked and fast. The second read inside the lock stops two
            // racing threads from each building a database.
            AppDatabase db = AppDatabase.getInstance();
            if (db == null) {
                synchronized (this) {
                    db = AppDatabase.getInstance();
                    if (db == null) {
                        db = buildDatabase(context);
                        AppDatabase.setInstance(db);
                    }
                }
            }
            return db;
        }

        public final AppDatabase buildDatabase(Context context) {
            // The application context keeps the database from holding onto a shorter-lived
            // context. The file name "app.db" becomes configuration.name in the open helper.
            AppDatabase db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db")
                    .build();
            return db;
        }
    }

    public static final void setInstance(AppDatabase currentInstance) {
        instance = currentInstance;
    }

    public static final AppDatabase getInstance() {
        return instance;
    }

    public abstract MessageDao messageDao();
}

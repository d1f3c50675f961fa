/*
 * Implements AppDatabase for Room's runtime. createOpenHelper supplies the callbacks that create,
 * drop, open and validate the t_message schema. createInvalidationTracker registers t_message for
 * change observation. clearAllTables empties the table, and messageDao lazily builds one shared
 * MessageDao_Impl. The callbacks work with mDatabase and mCallbacks, which they inherit from
 * RoomDatabase.
 */
package cn.dorrenor.ldcx.app.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.message.MessageDao;
import app.data.message.MessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This is volatile for the double-checked lazy creation in messageDao.
     */
    public volatile MessageDao _messageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches @Database(version = 1). A stored database with a different
        // version goes through Room's migration path instead of onCreate.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                // The unique index means two rows with the same message id cannot coexist, while
                // _id is the autoincrement row key.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_message_id` ON `t_message` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table records the schema identity hash. Later opens
                // compare it with the first hash passed below to detect a changed schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5711f7a31b9fa75f6d90e8c450f6c326')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // This runs on destructive migration. The table is dropped first, then each
                // registered callback is told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `t_message`");
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        mCallbacks.get(i).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker is set up before user
                // callbacks run, so those callbacks already see a usable database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        mCallbacks.get(i).onOpen(_db);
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
                HashMap<String, TableInfo.Column> _columnsTMessage = new HashMap<>(6);
                // The arguments are name, type, notNull, primary key position, default value and
                // origin. _id has position 1 as the sole key column; every other column has 0.
                _columnsTMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsTMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsTMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsTMessage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsTMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTMessage = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTMessage = new HashSet<>(1);
                _indicesTMessage.add(new TableInfo.Index("index_t_message_id", true, Arrays.asList("id")));
                TableInfo _infoTMessage = new TableInfo("t_message", _columnsTMessage, _foreignKeysTMessage, _indicesTMessage);
                TableInfo _existingTMessage = TableInfo.read(_db, "t_message");
                // Any difference in columns, indices or foreign keys fails validation with both
                // schemas in the message, and Room then refuses to open the database.
                if (!_infoTMessage.equals(_existingTMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_message(cn.dorrenor.ldcx.app.model.entity.MessageEntity).\n Expected:\n" + _infoTMessage + "\n" + " Found:\n" + _existingTMessage);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "5711f7a31b9fa75f6d90e8c450f6c326", "5060192e615dd35f59bddf356966f57e");
        // The helper uses configuration.name, which is "app.db" when the database comes from
        // DatabaseHolder.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow or view tables, so t_message is the only table whose changes notify
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"t_message"});
    }

    @Override
    public void clearAllTables() {
        // This throws when called on the main thread, because the delete, checkpoint and VACUUM
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run after the transaction ends, even if the delete failed. A full WAL
            // checkpoint is followed by VACUUM only when no outer transaction is still open, since
            // SQLite cannot VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public MessageDao messageDao() {
        if (this._messageDao != null) {
            return this._messageDao;
        } else {
            // Locking on this ensures concurrent first callers all receive the same
            // MessageDao_Impl.
            synchronized(this) {
                if (this._messageDao == null) {
                    this._messageDao = new MessageDao_Impl(this);
                }

                return this._messageDao;
            }
        }
    }


}

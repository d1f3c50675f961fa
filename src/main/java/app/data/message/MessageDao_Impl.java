/*
 * Room-style implementation of the message DAO whose constructor builds one insert adapter and two
 * reusable delete statements over the `t_message` table. The three objects are created against the
 * given database and are not stored in fields.
 */
package app.data.message;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.dorrenor.ldcx.app.model.entity.MessageEntity;

public final class MessageDao_Impl implements MessageDao {
    public MessageDao_Impl(RoomDatabase __db) {
        super();
        new EntityInsertionAdapter<MessageEntity>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns a bound _id of 0 into NULL, and OR IGNORE skips a row that
                // breaks a constraint instead of failing the insert.
                return "INSERT OR IGNORE INTO `t_message` (`_id`,`id`,`type`,`title`,`content`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Bind positions 1 to 6 follow the column order of the insert query, so reordering
            // either one breaks the mapping.
            public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
                stmt.bindLong(1, ((long)value.get_id()));
                stmt.bindLong(2, ((long)value.getId()));
                stmt.bindLong(3, ((long)value.getType()));
                // A null title or content is bound as SQL NULL, because bindString does not accept
                // a null value.
                if(value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }

                if(value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }

                stmt.bindLong(6, ((long)value.getTime()));
            }
        };
        new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Matches on the id column, not on the _id column.
                return "DELETE from t_message WHERE id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Has no WHERE clause, so it removes every row in the table.
                return "DELETE from t_message";
            }
        };
    }
}

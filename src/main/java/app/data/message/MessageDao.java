/*
 * Room data-access interface that declares no query methods of its own.
 */
package app.data.message;

import androidx.room.Dao;

@Dao
public interface MessageDao {
}

/*
 * A reusable Room statement that deletes every SongMenuList row; callers acquire it, execute it,
 * and release it.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM SongMenuList";
    return _query;
  }
}

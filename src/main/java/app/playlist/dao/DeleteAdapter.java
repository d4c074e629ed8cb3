/*
 * Room deletion adapter that removes the SongMenuList row matching an entity's songMenuId and
 * songId pair.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongMenuList;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<SongMenuList> {
  public DeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `SongMenuList` WHERE `songMenuId` = ? AND `songId` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SongMenuList entity) {
    // Placeholders are 1-based and follow the query's order: menu id first, then song id.
    statement.bindLong(1, entity.getSongMenuId());
    statement.bindLong(2, entity.getSongId());
  }
}

/*
 * Room update adapter that rewrites a SongMenuList row found by its songMenuId and songId. UPDATE
 * OR ABORT makes a constraint conflict abort the statement.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongMenuList;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<SongMenuList> {
  public UpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "UPDATE OR ABORT `SongMenuList` SET `songMenuId` = ?,`songId` = ?,`playPosition` = ? WHERE `songMenuId` = ? AND `songId` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SongMenuList entity) {
    statement.bindLong(1, entity.getSongMenuId());
    statement.bindLong(2, entity.getSongId());
    statement.bindLong(3, entity.getPlayPosition());
    // The WHERE ids are the entity's own ids, so in practice only playPosition can change.
    statement.bindLong(4, entity.getSongMenuId());
    statement.bindLong(5, entity.getSongId());
  }
}

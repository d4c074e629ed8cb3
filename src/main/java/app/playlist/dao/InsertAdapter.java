/*
 * Room insertion adapter that writes SongMenuList rows. INSERT OR REPLACE makes an insert that
 * hits a uniqueness conflict replace the old row rather than fail.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongMenuList;

public final class InsertAdapter extends EntityInsertionAdapter<SongMenuList> {
  public InsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `SongMenuList` (`songMenuId`,`songId`,`playPosition`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SongMenuList entity) {
    // Bind indexes 1 to 3 must follow the column list's order: menu id, song id, play position.
    statement.bindLong(1, entity.getSongMenuId());
    statement.bindLong(2, entity.getSongId());
    statement.bindLong(3, entity.getPlayPosition());
  }
}

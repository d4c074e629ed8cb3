/*
 * Writes a SongMenuBean as one INSERT OR REPLACE row, binding its eight fields in the column order
 * of the SQL. Text fields that are null are bound as NULL rather than as empty strings.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongMenuBean;

public final class SongMenuInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        SongMenuBean value = (SongMenuBean) entity;
        if (value.getCoverPath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getCoverPath());
        }
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }
        if (value.getDesc() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getDesc());
        }
        statement.bindLong(4, value.getTimestamp());
        statement.bindLong(5, value.getSongMenuId());
        statement.bindLong(6, value.getSongSortOrder());
        statement.bindLong(7, value.getPosition());
        // isSelect is stored as 1 or 0, and the readers treat any non-zero value as true.
        statement.bindLong(8, (long) (value.isSelect() ? 1 : 0));
    }

    public SongMenuInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0. A non-zero id that matches an existing
        // row's key makes OR REPLACE overwrite that row.
        return "INSERT OR REPLACE INTO `SongMenuBean` (`coverPath`,`name`,`desc`,`timestamp`,`songMenuId`,`songSortOrder`,`position`,`isSelect`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
    }
}

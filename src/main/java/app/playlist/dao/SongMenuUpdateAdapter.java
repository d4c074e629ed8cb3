/*
 * Rewrites every column of one stored SongMenuBean, found by its songMenuId. update runs it once
 * per menu and adds up the rows each run changes.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongMenuBean;

public final class SongMenuUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        SongMenuBean entity = (SongMenuBean) object;
        if (entity.getCoverPath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getCoverPath());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDesc());
        }
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getSongMenuId());
        statement.bindLong(6, entity.getSongSortOrder());
        statement.bindLong(7, entity.getPosition());
        statement.bindLong(8, (long) (entity.isSelect() ? 1 : 0));
        // The ninth argument repeats the id for the WHERE clause, and argument 5 sets that same
        // value, so a row's key stays as it was; an id with no stored row changes nothing.
        statement.bindLong(9, entity.getSongMenuId());
    }

    public SongMenuUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and update's surrounding
        // transaction then rolls back all of its changes.
        return "UPDATE OR ABORT `SongMenuBean` SET `coverPath` = ?,`name` = ?,`desc` = ?,`timestamp` = ?,`songMenuId` = ?,`songSortOrder` = ?,`position` = ?,`isSelect` = ? WHERE `songMenuId` = ?";
    }
}

/*
 * Deletes one SongMenuBean row per entity by binding only its songMenuId to the WHERE clause.
 * delete runs it once for each menu in an array, and an absent id deletes nothing.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongMenuBean;

public final class SongMenuDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        statement.bindLong(1, ((SongMenuBean) entity).getSongMenuId());
    }

    public SongMenuDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `SongMenuBean` WHERE `songMenuId` = ?";
    }
}

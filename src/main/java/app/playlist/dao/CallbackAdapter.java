/*
 * Adapts two unrelated callbacks to a single Kotlin Function1, picking the behaviour from the kind
 * fixed at construction. The target passed in must match that kind, or the cast in invoke throws
 * ClassCastException.
 */
package app.playlist.dao;

import androidx.collection.LongSparseArray;

import com.solvenia.tj.bean.PlayList;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.player.MusicPlayerService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
  public final int kind;
  public final Object target;

  // kind 0 loads songs into the menus of the DAO; any other kind restores a play list into the service
  @Override
  public final Object invoke(Object p0) {
    switch(this.kind) {
      case 0: {
        ((SongMenuDaoImpl) target).fetchSongsForMenus((LongSparseArray) p0);
        return Unit.INSTANCE;
      }
      default: {
        MusicPlayerService service = (MusicPlayerService) target;
        PlayList playList = (PlayList) p0;
        // Songs are appended to the service's existing queue, not substituted for it.
        ArrayList queue = service.playQueue;
        queue.addAll(playList.getSongList());
        int playPosition = playList.getPlayPosition();
        service.playingPosition = playPosition;
        // Only an in-range position selects, loads and seeks a current song. For example, position
        // 3 in a 3-song queue skips all of it and sends only the queue-change notice.
        if (playPosition >= 0 && playPosition < queue.size()) {
          service.currentSong = (SongBean) queue.get(service.playingPosition);
          service.loadCurrentSong(true);
          service.seekTo(CacheStoreKt.getPosition(), true);
          service.notifyChange("com.cyl.music_lake.metachanged");
        }
        // This queue-change notice goes out whether or not a current song was chosen.
        service.notifyChange("com.cyl.music_lake.play_queue_change");
        return null;
      }
    }
  }

  public CallbackAdapter(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }
}

package player

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.ServiceConnection
import android.os.IBinder
import com.solvenia.tj.IMusicService
import com.solvenia.tj.bean.SongBean

/**
 * The screens' side of the music service (com.solvenia.tj.player.MusicPlayerService). A screen
 * binds it with a ServiceBinder, keeps the connection in connections under its context and the
 * ServiceToken, and sets service when connected. While no service is bound the calls do nothing
 * and the answers are empty (no song, not playing, an empty queue, position -1).
 */
object MusicPlayer {
    /** The bound service, null while none is. */
    @JvmField
    var musicService: IMusicService? = null

    /** musicService under the name most screens use: one value. */
    var service: IMusicService?
        get() = musicService
        set(value) {
            musicService = value
        }

    /** The connection of each bound context, removed again when that context unbinds. */
    val connections = HashMap<ContextWrapper, ServiceBinder>()

    /** A connection to the service that hands both of its calls on to callback. */
    class ServiceBinder(private val callback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            callback?.onServiceConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            callback?.onServiceDisconnected(name)
        }
    }

    /** What a bound screen keeps to unbind: the context it bound with. */
    class ServiceToken(val wrappedContext: ContextWrapper)

    fun isPlaying(): Boolean = service?.isPlaying ?: false

    /** Goes on with the current song, or starts the queue. */
    fun play() {
        service?.resume()
    }

    fun pause() {
        service?.pause()
    }

    fun playPause() {
        if (isPlaying()) pause() else play()
    }

    fun next() {
        service?.next()
    }

    fun playAt(position: Int) {
        service?.playAt(position)
    }

    /** Queues the song to play after the current one. */
    fun addNext(song: SongBean) {
        service?.addNext(song)
    }

    fun enqueueFirst(song: SongBean) = addNext(song)

    /** The queued song with this song's id takes its new fields (name, cover, lyrics...). */
    fun refreshSong(song: SongBean) {
        service?.refreshSong(song)
    }

    fun updateCurrentSong(song: SongBean) = refreshSong(song)

    fun currentSong(): SongBean? = service?.currentSong

    fun getCurrentSong(): SongBean? = currentSong()

    fun getPlaySong(): SongBean? = currentSong()

    fun getPlayingMusic(): SongBean? = currentSong()

    /** The current song's index in the queue, -1 when there is none. */
    fun currentPosition(): Int = service?.playPosition ?: -1

    fun getPlayPosition(): Int = currentPosition()

    /** The queue (the service's own list in this process). */
    fun getPlayList(): MutableList<SongBean> = service?.playList ?: ArrayList()
}

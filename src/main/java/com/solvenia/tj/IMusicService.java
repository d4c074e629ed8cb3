package com.solvenia.tj;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.solvenia.tj.bean.SongBean;

import java.util.List;

/**
 * The music service's binder interface, in the shape of an AIDL interface: the service returns a
 * Stub from onBind; a client in the service's own process gets that Stub back through
 * queryLocalInterface, a client in another process talks to it through Stub.Proxy. The queue is
 * a list of SongBean, positions index into it, playListId names the list it came from (-1 for the
 * library, else a song menu's id).
 */
public interface IMusicService extends IInterface {
    /** Takes the song out of the queue (the screens call it before they delete the song). */
    void playNow(SongBean song) throws RemoteException;

    void seekTo(int position) throws RemoteException;

    /** The queue becomes list, played from position. */
    void addSongsAt(List<SongBean> list, int position, int playListId) throws RemoteException;

    void stop() throws RemoteException;

    void next() throws RemoteException;

    /** The queue becomes list; its song at position plays when play is true, else it is loaded. */
    void replaceQueue(List<SongBean> list, boolean play, int position, int playListId) throws RemoteException;

    void playAt(int position) throws RemoteException;

    /** Puts the song right after the current one, plays it and asks for the play dialog. */
    void insertNext(SongBean song) throws RemoteException;

    void clearQueue() throws RemoteException;

    /** Appends the song unless it is queued already. */
    void addToQueue(SongBean song) throws RemoteException;

    /** Appends the songs not queued yet. */
    void addSongs(List<SongBean> list) throws RemoteException;

    /** Plays the song, which the queue holds at position (found by id when it does not). */
    void play(SongBean song, int position) throws RemoteException;

    long getDuration() throws RemoteException;

    /** The queue becomes list; the current song stays when list holds it. */
    void setQueue(List<SongBean> list) throws RemoteException;

    /** Goes on with the current song (starts the queue when nothing is loaded). */
    void resume() throws RemoteException;

    void pause() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    SongBean getCurrentSong() throws RemoteException;

    /** The current song's index in the queue, -1 when there is none. */
    int getPlayPosition() throws RemoteException;

    /** The queue itself in this process, a copy across processes. */
    List<SongBean> getPlayList() throws RemoteException;

    /** Puts the song right after the current one, to play next. */
    void addNext(SongBean song) throws RemoteException;

    /** Replaces the queued copies of this song (same id) by this one, e.g. after an edit. */
    void refreshSong(SongBean song) throws RemoteException;

    abstract class Stub extends Binder implements IMusicService {
        public static final String DESCRIPTOR = "com.solvenia.tj.IMusicService";

        static final int TRANSACTION_playNow = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_seekTo = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_addSongsAt = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stop = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_next = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_replaceQueue = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_playAt = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_insertNext = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_clearQueue = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_addToQueue = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addSongs = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_play = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getDuration = FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_setQueue = FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_resume = FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_pause = FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_isPlaying = FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_getCurrentSong = FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getPlayPosition = FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getPlayList = FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_addNext = FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_refreshSong = FIRST_CALL_TRANSACTION + 21;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The Stub itself in this process, a Proxy for a binder of another process. */
        public static IMusicService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMusicService ? (IMusicService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // Arguments come as Parcel values in the order the Proxy wrote them; the answer goes back
        // as one value (null for a void call).
        @SuppressWarnings("unchecked")
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_playNow || code > TRANSACTION_refreshSong) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            ClassLoader loader = SongBean.class.getClassLoader();
            Object answer = null;
            switch (code) {
                case TRANSACTION_playNow: playNow((SongBean) data.readValue(loader)); break;
                case TRANSACTION_seekTo: seekTo((Integer) data.readValue(loader)); break;
                case TRANSACTION_addSongsAt:
                    addSongsAt((List<SongBean>) data.readValue(loader), (Integer) data.readValue(loader),
                            (Integer) data.readValue(loader));
                    break;
                case TRANSACTION_stop: stop(); break;
                case TRANSACTION_next: next(); break;
                case TRANSACTION_replaceQueue:
                    replaceQueue((List<SongBean>) data.readValue(loader), (Boolean) data.readValue(loader),
                            (Integer) data.readValue(loader), (Integer) data.readValue(loader));
                    break;
                case TRANSACTION_playAt: playAt((Integer) data.readValue(loader)); break;
                case TRANSACTION_insertNext: insertNext((SongBean) data.readValue(loader)); break;
                case TRANSACTION_clearQueue: clearQueue(); break;
                case TRANSACTION_addToQueue: addToQueue((SongBean) data.readValue(loader)); break;
                case TRANSACTION_addSongs: addSongs((List<SongBean>) data.readValue(loader)); break;
                case TRANSACTION_play: play((SongBean) data.readValue(loader), (Integer) data.readValue(loader)); break;
                case TRANSACTION_getDuration: answer = getDuration(); break;
                case TRANSACTION_setQueue: setQueue((List<SongBean>) data.readValue(loader)); break;
                case TRANSACTION_resume: resume(); break;
                case TRANSACTION_pause: pause(); break;
                case TRANSACTION_isPlaying: answer = isPlaying(); break;
                case TRANSACTION_getCurrentSong: answer = getCurrentSong(); break;
                case TRANSACTION_getPlayPosition: answer = getPlayPosition(); break;
                case TRANSACTION_getPlayList: answer = getPlayList(); break;
                case TRANSACTION_addNext: addNext((SongBean) data.readValue(loader)); break;
                default: refreshSong((SongBean) data.readValue(loader)); break;
            }
            reply.writeNoException();
            reply.writeValue(answer);
            return true;
        }

        /** The client's side across processes: each call is one transaction on the remote binder. */
        public static class Proxy implements IMusicService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            private Object call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        data.writeValue(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readValue(SongBean.class.getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playNow(SongBean song) throws RemoteException {
                call(TRANSACTION_playNow, song);
            }

            @Override
            public void seekTo(int position) throws RemoteException {
                call(TRANSACTION_seekTo, position);
            }

            @Override
            public void addSongsAt(List<SongBean> list, int position, int playListId) throws RemoteException {
                call(TRANSACTION_addSongsAt, list, position, playListId);
            }

            @Override
            public void stop() throws RemoteException {
                call(TRANSACTION_stop);
            }

            @Override
            public void next() throws RemoteException {
                call(TRANSACTION_next);
            }

            @Override
            public void replaceQueue(List<SongBean> list, boolean play, int position, int playListId) throws RemoteException {
                call(TRANSACTION_replaceQueue, list, play, position, playListId);
            }

            @Override
            public void playAt(int position) throws RemoteException {
                call(TRANSACTION_playAt, position);
            }

            @Override
            public void insertNext(SongBean song) throws RemoteException {
                call(TRANSACTION_insertNext, song);
            }

            @Override
            public void clearQueue() throws RemoteException {
                call(TRANSACTION_clearQueue);
            }

            @Override
            public void addToQueue(SongBean song) throws RemoteException {
                call(TRANSACTION_addToQueue, song);
            }

            @Override
            public void addSongs(List<SongBean> list) throws RemoteException {
                call(TRANSACTION_addSongs, list);
            }

            @Override
            public void play(SongBean song, int position) throws RemoteException {
                call(TRANSACTION_play, song, position);
            }

            @Override
            public long getDuration() throws RemoteException {
                return (Long) call(TRANSACTION_getDuration);
            }

            @Override
            public void setQueue(List<SongBean> list) throws RemoteException {
                call(TRANSACTION_setQueue, list);
            }

            @Override
            public void resume() throws RemoteException {
                call(TRANSACTION_resume);
            }

            @Override
            public void pause() throws RemoteException {
                call(TRANSACTION_pause);
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                return (Boolean) call(TRANSACTION_isPlaying);
            }

            @Override
            public SongBean getCurrentSong() throws RemoteException {
                return (SongBean) call(TRANSACTION_getCurrentSong);
            }

            @Override
            public int getPlayPosition() throws RemoteException {
                return (Integer) call(TRANSACTION_getPlayPosition);
            }

            @SuppressWarnings("unchecked")
            @Override
            public List<SongBean> getPlayList() throws RemoteException {
                return (List<SongBean>) call(TRANSACTION_getPlayList);
            }

            @Override
            public void addNext(SongBean song) throws RemoteException {
                call(TRANSACTION_addNext, song);
            }

            @Override
            public void refreshSong(SongBean song) throws RemoteException {
                call(TRANSACTION_refreshSong, song);
            }
        }
    }
}

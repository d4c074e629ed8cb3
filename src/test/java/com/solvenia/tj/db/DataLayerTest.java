/*
 * Drives the Room database through AppDb and the singleton managers. Their reads and writes report
 * through a callback, and TestSupport.await blocks until the callback runs and returns its value.
 * setUp initializes DataStoreConfig and then AppDb before every test. The tests cover the library
 * order by position, menus linked to songs by SongMenuList rows, deletes that reach from songs to
 * links, the queue built from flagged songs, PlayList rows keyed by id, reopening the database
 * file, and passing a SongMenuData through a Parcel.
 */
package com.solvenia.tj.db;

import static com.solvenia.tj.TestSupport.await;
import static com.solvenia.tj.TestSupport.idleMainUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.common.frame.cache.DataStoreConfig;
import com.solvenia.tj.bean.PlayList;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.bean.SongMenuBean;
import com.solvenia.tj.bean.SongMenuData;
import com.solvenia.tj.bean.SongMenuList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database through AppDb and the managers, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final SongManager songs = SongManager.INSTANCE;
    private final SongMenuManager menus = SongMenuManager.INSTANCE;
    private final SongMenuListManager links = SongMenuListManager.INSTANCE;
    private final PlayListManager playLists = PlayListManager.INSTANCE;

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        // AppDb.init is called again in databaseFile_reopensWithItsData, so that test reads
        // through a reopened database.
        DataStoreConfig.init(context());
        AppDb.init(context());
    }

    private static SongBean song(String name) {
        SongBean song = new SongBean();
        song.setName(name);
        song.setAuthor("歌手");
        // The path is built from the name, so each song gets a different path.
        song.setPath("/music/" + name + ".mp3");
        return song;
    }

    /**
     * After the insert, the same object carries its generated songId, which later link rows and
     * assertions rely on.
     */
    private SongBean stored(String name) throws InterruptedException {
        SongBean song = song(name);
        await(c -> songs.insert(song, c));
        return song;
    }

    private static List<String> names(List<SongBean> list) {
        return list.stream().map(SongBean::getName).collect(Collectors.toList());
    }

    /**
     * Keeps getAll's order, so the assertions check the library order and not just its contents.
     */
    private List<String> library() throws InterruptedException {
        return names(await(songs::getAll));
    }

    private List<SongMenuData> menuList() throws InterruptedException {
        return await(menus::getSongMenuList);
    }

    @Test
    public void menuWithSongs_readBack_reordered_deleted() throws Exception {
        SongBean a = stored("a");
        SongBean b = stored("b");
        SongBean c = stored("c");
        // Generated ids are positive and increase in insert order.
        assertTrue(a.getSongId() > 0 && b.getSongId() > a.getSongId() && c.getSongId() > b.getSongId());
        // New songs go to the top of the library: highest position first.
        assertEquals(Arrays.asList("c", "b", "a"), library());

        SongMenuBean menu = new SongMenuBean();
        menu.setName("跑步");
        await(cont -> menus.insert(menu, cont));
        int menuId = menu.getSongMenuId();
        // Both links use 0 for the third value; the menu is read back as a whole below.
        await(cont -> links.insert(Arrays.asList(new SongMenuList(menuId, a.getSongId(), 0),
                new SongMenuList(menuId, c.getSongId(), 0)), cont));
        List<SongMenuData> read = menuList();
        assertEquals(1, read.size());
        assertEquals(menu, read.get(0).getSongMenu());
        // Compared as sets because the order of songs inside a menu is not checked here.
        assertEquals(new HashSet<>(Arrays.asList(a, c)), new HashSet<>(read.get(0).getSongList()));

        // Reorder as the manage screen does: swap a and c, written in the background.
        a.setPosition(3);
        // Library order is highest position first, so the expected a, b, c shows that b's stored
        // position lies between c's 1 and a's 3.
        c.setPosition(1);
        // update returns a Job; joining it waits for the background write before the library is
        // read.
        await(cont -> songs.update(Arrays.asList(a, c)).join(cont));
        assertEquals(Arrays.asList("a", "b", "c"), library());

        // A song deleted from the library leaves the menu too; removing a link keeps the song.
        await(cont -> songs.delete(Arrays.asList(a), cont));
        assertEquals(Arrays.asList("b", "c"), library());
        assertEquals(Arrays.asList("c"), names(menuList().get(0).getSongList()));
        // The link row is matched by menu id and song id; deleting it empties the menu while both
        // library songs stay.
        await(cont -> links.delete(Arrays.asList(new SongMenuList(menuId, c.getSongId(), 0)), cont));
        assertTrue(menuList().get(0).getSongList().isEmpty());
        assertEquals(2, library().size());

        List<SongMenuData> all = menuList();
        // Deleting by the SongMenuData list removes the menus themselves.
        await(cont -> menus.delete(all, cont));
        assertTrue(menuList().isEmpty());
    }

    @Test
    public void songsAddedToAMenu_keepTheirOrder_andTheQueueIsTheFlaggedSongs() throws Exception {
        SongBean x = stored("x");
        SongBean y = stored("y");
        SongBean z = stored("z");
        SongMenuBean menu = new SongMenuBean();
        await(cont -> menus.insert(menu, cont));
        for (SongBean s : Arrays.asList(z, x, y)) {
            // Links are added one at a time in the order z, x, y, and the read below must return
            // that order rather than id order.
            await(cont -> links.insert(new SongMenuList(menu.getSongMenuId(), s.getSongId(), 0), cont));
        }
        // This read blocks, so it runs off the main thread; it orders by the menu's own positions.
        List<SongBean> inMenu = Executors.newSingleThreadExecutor()
                .submit(() -> AppDb.getInstance().songMenuListDao().getSongsInPlaylist(menu.getSongMenuId())).get();
        assertEquals(Arrays.asList("z", "x", "y"), names(inMenu));

        // The queue is the songs flagged isInPlayList, by playPosition (HomeViewModel.addToPlayList).
        for (SongBean s : Arrays.asList(z, x)) {
            // Each queued song takes the next play position before it is written, so z comes
            // before x; the song is written again with its id already set, which updates the row,
            // as the library size of 3 confirms.
            int next = await(songs::getNextPlayPosition);
            s.setPlayPosition(next);
            s.setInPlayList(true);
            await(cont -> songs.insert(s, cont));
        }
        List<SongBean> queue = await(songs::getPlayList);
        assertEquals(Arrays.asList("z", "x"), names(queue));
        assertEquals(3, library().size());
    }

    @Test
    public void playList_storedAsOneRowPerList_andRestoredThroughTheCallback() throws Exception {
        // The two songs differ in top, lyrics and lyrics offset, so the round trip checks that
        // these fields survive storage.
        SongBean first = song("p1");
        first.setTop(true);
        SongBean second = song("p2");
        second.setLyrics("[00:01.00]词");
        second.setLyricsOffset(-1500);
        await(c -> playLists.insert(new PlayList(7, Arrays.asList(first), 0, 0, 0), c));
        // A second insert with the same id 7 replaces the first, leaving one row that holds both
        // songs and play position 1.
        await(c -> playLists.insert(new PlayList(7, Arrays.asList(first, second), 1, 0, 0), c));
        // Goes to the DAO directly so the test counts raw rows.
        List<PlayList> rows = await(c -> AppDb.getInstance().playListDao().getAll(c));
        assertEquals(1, rows.size());

        PlayList stored = await(c -> playLists.getById(7, c));
        assertEquals(Arrays.asList(first, second), stored.getSongList());
        assertEquals(1, stored.getPlayPosition());
        // An id with no row gives null rather than a failure.
        assertNull(await(c -> playLists.getById(8, c)));

        // The music service restores its queue through the callback form, on the main thread.
        AtomicReference<PlayList> restored = new AtomicReference<>();
        // The Kotlin callback returns Unit; idleMainUntil runs the main looper until the callback
        // has stored the list.
        playLists.getById(7, list -> {
            restored.set(list);
            return kotlin.Unit.INSTANCE;
        });
        idleMainUntil(() -> restored.get() != null);
        assertEquals(stored, restored.get());
    }

    @Test
    public void databaseFile_reopensWithItsData() throws Exception {
        stored("kept");
        // Initializing AppDb again reopens the same database file, and the song stored earlier is
        // still there.
        AppDb.init(context());
        assertEquals(Arrays.asList("kept"), library());
    }

    @Test
    public void menuWithSongs_passesThroughAParcel() {
        SongMenuBean menu = new SongMenuBean();
        menu.setSongMenuId(3);
        SongBean s = song("s");
        s.setSongId(9);
        s.setTop(true);
        SongMenuData data = new SongMenuData(menu, new ArrayList<>(Arrays.asList(s)));
        Parcel parcel = Parcel.obtain();
        // Writes the data, rewinds to the start and reads it back through CREATOR; equality covers
        // the menu and its song list, including songId and top.
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(data, SongMenuData.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}

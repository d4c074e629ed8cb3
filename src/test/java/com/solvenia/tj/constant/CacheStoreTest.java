/*
 * Checks the values CacheStoreKt keeps through DataStoreConfig, its play-list sort orders, and the
 * once-a-day play report. The first test assigns values and then calls DataStoreConfig.init again,
 * as a new process would, so every value it reads back must come from storage. setUp initializes
 * the store before each test. The report test also starts a TjServer, whose "events" count shows
 * how many reports arrived; tearDown stops the server only when a test started one.
 */
package com.solvenia.tj.constant;

import static com.solvenia.tj.TestSupport.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.frame.cache.DataStoreConfig;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.bean.UserBean;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TjServer;

/** CacheStore's stored values on DataStoreConfig, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    /**
     * Gives the report test's server a fresh directory for what it records, removed after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only the report test assigns this, so in the other tests it stays null and tearDown does
     * nothing.
     */
    private TjServer server;

    @Before
    public void setUp() {
        // Each test needs the store initialized with the Robolectric application before it touches
        // any CacheStoreKt getter or setter.
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Sets only the three fields the tests compare; the sort test passes each song's index as its
     * timestamp, so time order is insertion order.
     */
    private static SongBean song(String name, String author, long timestamp) {
        SongBean song = new SongBean();
        song.setName(name);
        song.setAuthor(author);
        song.setTimestamp(timestamp);
        return song;
    }

    @Test
    public void values_surviveANewStore_andChangeOnlyWhenAssigned() {
        // In a store with nothing assigned yet, first start reads true and the saved position
        // reads -1.
        assertTrue(CacheStoreKt.isFirstStart());
        assertEquals(-1L, CacheStoreKt.getPosition());
        CacheStoreKt.setFirstStart(false);
        CacheStoreKt.setPosition(42_000L);
        CacheStoreKt.setUserInfo(new UserBean("7", "AB", "", ""));
        SongBean song = song("s", "a", 1);
        assertTrue(CacheStoreKt.addToPlayList(song));
        // Adding the same song a second time also returns true, and the list read back holds it
        // twice, so duplicates are kept.
        assertTrue(CacheStoreKt.addToPlayList(song));
        // The song is added to the returned list without assigning the list back, so it must not
        // appear in the read-back below.
        CacheStoreKt.getPlayList().add(song("not assigned", "a", 2));

        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        assertEquals(false, CacheStoreKt.isFirstStart());
        assertEquals(42_000L, CacheStoreKt.getPosition());
        assertEquals(new UserBean("7", "AB", "", ""), CacheStoreKt.getUserInfo());
        assertEquals(Arrays.asList(song, song), CacheStoreKt.getPlayList());
        // Only one occurrence is removed: [song, song] becomes [song].
        assertTrue(CacheStoreKt.removeFromPlayList(song));
        assertEquals(Arrays.asList(song), CacheStoreKt.getPlayList());
    }

    @Test
    public void sort_bySingerAndName_usesPinyinWithSurnameReadings() {
        List<SongBean> songs = new ArrayList<>();
        String[] names = {"曾一", "Bob", "单二", "沈三", "安四"};
        // Name and author are the same string, so sorting by singer and sorting by name must give
        // the same order.
        for (int i = 0; i < names.length; i++) songs.add(song(names[i], names[i], i));
        // 曾 and 单 as surnames read ZENG and SHAN, not CENG and DAN.
        List<String> expected = Arrays.asList("安四", "Bob", "单二", "沈三", "曾一");
        // Type 2 sorts by author and type 3 by name, both on pinyin (AN, Bob, SHAN, SHEN, ZENG),
        // with the Latin name compared on the same letters.
        assertEquals(expected, CacheStoreKt.getPlaySort(songs, 2, false).stream().map(SongBean::getAuthor).collect(Collectors.toList()));
        assertEquals(expected, CacheStoreKt.getPlaySort(songs, 3, false).stream().map(SongBean::getName).collect(Collectors.toList()));
        // Type 1 keeps the input order, and type 0 reverses it, which is newest first because the
        // timestamps grow with the index.
        assertEquals(songs, CacheStoreKt.getPlaySort(songs, 1, false));
        List<SongBean> newestFirst = new ArrayList<>(songs);
        Collections.reverse(newestFirst);
        assertEquals(newestFirst, CacheStoreKt.getPlaySort(songs, 0, false));
    }

    @Test
    public void playReport_sentOncePerDay() throws Exception {
        // pointAt sends the app's requests to this server's url for the rest of the test.
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.getRoot().toPath());
        pointAt(server.url());
        CacheStoreKt.setUserInfo(new UserBean("9", "", "", ""));
        // The record says user "9" last reported a day ago, so a report is due.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        Map<String, Long> record = new HashMap<>();
        record.put("9", yesterday);
        CacheStoreKt.setPlayReportRecord(record);

        CacheStoreKt.playReport();
        // playReport writes today's time into the record before the request reaches the server, so
        // the test polls the server's count for up to 5 seconds.
        long today = CacheStoreKt.getPlayReportRecord().get("9");
        assertTrue(today > yesterday);
        long end = System.currentTimeMillis() + 5000;
        while (server.count("events") < 1 && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(1, server.count("events"));

        // A second call on the same day leaves the record unchanged and sends nothing; the 300 ms
        // sleep gives a stray request time to arrive before the count is checked.
        CacheStoreKt.playReport();
        assertEquals(today, (long) CacheStoreKt.getPlayReportRecord().get("9"));
        Thread.sleep(300);
        assertEquals(1, server.count("events"));
    }
}

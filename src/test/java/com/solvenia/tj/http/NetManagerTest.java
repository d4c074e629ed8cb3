/*
 * Runs NetManager's requests against a TjServer started for each test. The server reads copies of
 * the JSON data files in a temporary folder, so a test can rewrite a file and the next request is
 * answered from the new content. TestSupport.await and failure turn each callback or Job into
 * either its value or its thrown exception. server.count tells how many records of a kind the
 * server has stored, and pointAt sends the app's requests to the server's url.
 */
package com.solvenia.tj.http;

import static com.solvenia.tj.TestSupport.await;
import static com.solvenia.tj.TestSupport.failure;
import static com.solvenia.tj.TestSupport.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.frame.cache.DataStoreConfig;
import com.solvenia.tj.bean.AppInfo;
import com.solvenia.tj.bean.RecommendVideoBean;
import com.solvenia.tj.bean.RecommendVideoData;
import com.solvenia.tj.bean.SearchBean;
import com.solvenia.tj.bean.UserBean;
import com.solvenia.tj.constant.CacheStoreKt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

/** NetManager against the server stand-in running on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final NetManager net = NetManager.INSTANCE;
    private Path data;
    private TjServer server;

    @Before
    public void setUp() throws IOException {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        data = tmp.newFolder("data").toPath();
        // These three files are copied, so edits made by a test never touch the files under stubs.
        for (String file : new String[] {"config.json", "videos.json", "lyrics.json"}) {
            Files.copy(Paths.get("stubs/server/data", file), data.resolve(file));
        }
        // The server writes what it records to its own folder, apart from the data it reads.
        server = TjServer.start(0, data, tmp.newFolder("store").toPath());
        pointAt(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void config_fromTheServersFile_reachesAppInfo() throws Exception {
        // Before any fetch, the cached AppInfo has showdj false.
        assertFalse(CacheStoreKt.getAppInfo().getDataDictionary().getShowdj());
        // getAppInfo stores its result in CacheStoreKt; the values read back come from
        // config.json, and the domain equals this server's url.
        await(net::getAppInfo);
        AppInfo info = CacheStoreKt.getAppInfo();
        assertTrue(info.getDataDictionary().getShowdj());
        assertEquals("music", info.getDataDictionary().getSelected());
        assertEquals(server.url(), info.getDataDictionary().getAppDomainUrl());

        Path config = data.resolve("config.json");
        // The replace needs the exact text "showdj": true with that spacing; without a match the
        // file stays the same and the last assertion fails.
        Files.writeString(config, Files.readString(config).replace("\"showdj\": true", "\"showdj\": false"));
        await(net::getAppInfo);
        assertFalse(CacheStoreKt.getAppInfo().getDataDictionary().getShowdj());
    }

    @Test
    public void feedback_isStored_andEmptyTextRefused() throws Exception {
        // feedback returns a function that takes the continuation; a successful send gives 1 and
        // one stored record.
        assertEquals(1, (int) await(c -> net.feedback("歌词经常对不上").invoke(c)));
        assertEquals(1, server.count("feedback"));
        // Text that is only blanks fails with this message, and the count stays at 1, so nothing
        // was stored.
        assertEquals("反馈内容不能为空", failure(c -> net.feedback(" ").invoke(c)).getMessage());
        assertEquals(1, server.count("feedback"));
    }

    @Test
    public void recommendedVideos_pageByCursor_untilTheEndFails() throws Exception {
        List<String> ids = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        // Paging starts at cursor "0", and each page hands back the cursor for the next one.
        String cursor = "0";
        for (int i = 0; i < 3; i++) {
            String at = cursor;
            RecommendVideoData page = await(c -> net.getRecommendedSong(at, c));
            sizes.add(page.getSongs().size());
            for (RecommendVideoBean video : page.getSongs()) {
                ids.add(video.getId());
                assertTrue(video.getVideoUrl().startsWith(server.url()));
            }
            cursor = page.getCursor();
        }
        // Twelve videos come back in pages of 5, 5 and 2, in id order, and each video url starts
        // with the server url.
        assertEquals(Arrays.asList(5, 5, 2), sizes);
        assertEquals(Arrays.asList("v1", "v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11", "v12"), ids);
        String end = cursor;
        // Asking past the last page fails with this message instead of returning an empty page.
        assertEquals("没有更多视频了", failure(c -> net.getRecommendedSong(end, c)).getMessage());
    }

    @Test
    public void searchAndLyrics_answerFromTheDataFiles() throws Exception {
        List<SearchBean> found = await(c -> net.search("钢琴", 1, c));
        // The term matches exactly v1, v8 and v11, in that order; an unknown term gives an empty
        // list, and a blank term fails.
        assertEquals(Arrays.asList("v1", "v8", "v11"), found.stream().map(SearchBean::getId).collect(Collectors.toList()));
        List<SearchBean> none = await(c -> net.search("没有这首", 1, c));
        assertTrue(none.isEmpty());
        assertEquals("请输入搜索内容", failure(c -> net.search(" ", 1, c)).getMessage());

        // With a singer given, the lyrics of that singer's version come back; with an empty
        // singer, the first entry for the title comes back, starting with its title line.
        String bySinger = await(c -> net.getLyrics("小时候 合唱", "校园合唱团", c));
        assertTrue(bySinger.contains("校园版"));
        String first = await(c -> net.getLyrics("小时候 合唱", "", c));
        assertTrue(first.startsWith("[00:00.00]小时候 合唱\n"));
        assertEquals("未找到歌词", failure(c -> net.getLyrics("没有这首", "", c)).getMessage());
    }

    @Test
    public void reportsAndUser_areStoredByTheServer() throws Exception {
        // Both reports return Jobs; after both are joined, the server holds two events.
        await(c -> net.save("进入推荐页面").join(c));
        await(c -> net.saveAd("歌词错误", "阿木", "夜色", null).join(c));
        assertEquals(2, server.count("events"));

        // The first fetch creates a user with a non-empty id and invite code; the second gives the
        // same user, and the server still has one.
        await(c -> net.getMyInfo(null).join(c));
        UserBean user = CacheStoreKt.getUserInfo();
        assertFalse(user.getUserId().isEmpty() || user.getInviteCode().isEmpty());
        await(c -> net.getMyInfo(null).join(c));
        assertEquals(user, CacheStoreKt.getUserInfo());
        assertEquals(1, server.count("users"));
    }

    @Test
    public void serverStopped_eachCallerGetsItsFailure() throws Exception {
        // With the server stopped before any request, every call below meets a connection failure.
        server.stop();
        AppInfo before = CacheStoreKt.getAppInfo();
        // The failed fetch leaves the cached AppInfo as it was.
        assertTrue(failure(net::getAppInfo) instanceof IOException);
        assertEquals(before, CacheStoreKt.getAppInfo());
        assertTrue(failure(c -> net.getRecommendedSong("0", c)) instanceof IOException);
        assertTrue(failure(c -> net.feedback("x").invoke(c)) instanceof IOException);
        // Reports and the user fetch drop their failure.
        await(c -> net.save("播放音乐").join(c));
        await(c -> net.getMyInfo(null).join(c));
        assertEquals("", CacheStoreKt.getUserInfo().getUserId());
    }
}

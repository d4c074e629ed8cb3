package com.solvenia.tj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.common.frame.bean.NavigationItem;
import com.solvenia.tj.ad.AdStatus;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.ui.guide.GuideActivity;
import com.solvenia.tj.ui.main.MainActivity;
import com.solvenia.tj.ui.splash.SplashActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.TjServer;

/** The start: the Application from the manifest, the launcher, the agreement, the guide, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets its own data and store folders, so a config edit stays with that test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private Path config;
    private TjServer server;

    @Before
    public void setUp() throws IOException {
        // The three stub files are copied, so config() rewrites the copy and the stubs stay
        // unchanged.
        Path data = tmp.newFolder("data").toPath();
        for (String file : new String[] {"config.json", "videos.json", "lyrics.json"}) {
            Files.copy(Paths.get("stubs/server/data", file), data.resolve(file));
        }
        config = data.resolve("config.json");
        server = TjServer.start(0, data, tmp.newFolder("store").toPath());
        // This stores the server's url in the app info the app reads, so its config request
        // reaches this server.
        TestSupport.pointAt(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStart_agreementGuideMain_thenStraightToMain() throws Exception {
        assertTrue(app instanceof MyApp);
        // This is a static flag, reset so that the check below shows that the SDKs have not
        // started before the agreement, whatever ran earlier in the JVM.
        AdStatus.initialized = false;
        Launcher launcher = new Launcher(app);
        // The splash screen stays on top through the 300 ms quiet time because it waits on the
        // agreement dialog.
        assertTrue(launcher.launch(300) instanceof SplashActivity);
        assertFalse(AdStatus.initialized);
        launcher.click(launcher.dialog("AgreementDialog"), R.id.tvAgree);
        // The SDKs start once the agreement is accepted.
        assertTrue(CacheStoreKt.isShowAgreement() && AdStatus.initialized);

        // Each tap on titleText moves the guide one page (to 1, 2, then 3). The fourth tap leaves
        // the guide for the main screen.
        GuideActivity guide = launcher.until(GuideActivity.class);
        for (int page = 1; page < 4; page++) {
            guide.binding.titleText.performClick();
            assertEquals(page, guide.binding.bannerViewPager.getCurrentItem());
        }
        guide.binding.titleText.performClick();
        MainActivity main = launcher.until(MainActivity.class);
        // The server's config has the drama tab on.
        assertEquals(List.of("音乐", "短剧", "我的"), tabs(main));
        // The main screen's last permission request asks first for notifications.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A second launch on the same application keeps the stored agreement. It shows no dialog,
        // skips the guide and opens only splash then main.
        Launcher next = new Launcher(app);
        next.launch(0);
        assertNull(next.dialog("AgreementDialog"));
        next.until(MainActivity.class);
        assertEquals(List.of(SplashActivity.class, MainActivity.class), next.opened.stream().map(Object::getClass).collect(Collectors.toList()));
    }

    @Test
    public void configWithoutDrama_hidesTheDramaTab() throws Exception {
        // selected "dj" must not open a tab that is not there.
        config("\"showdj\": true", "\"showdj\": false");
        // The stored selection points at the drama tab, which is now missing. The pager must still
        // fall back to index 0 with only two pages.
        config("\"selected\": \"music\"", "\"selected\": \"dj\"");
        MainActivity main = (MainActivity) startAgain().top();
        assertEquals(List.of("音乐", "我的"), tabs(main));
        assertEquals(2, main.binding.viewPager.getAdapter().getItemCount());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void dramaTipsDialog_opensTheDramaTab() throws Exception {
        // With tjmk on, the main screen shows RewardTipsDialog, and confirming switches both the
        // pager and the navigation adapter to the drama tab at index 1.
        config("\"tjmk\": false", "\"tjmk\": true");
        Launcher launcher = startAgain();
        MainActivity main = (MainActivity) launcher.top();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        launcher.click(launcher.dialog("RewardTipsDialog"), R.id.btnConfirm);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(1, main.navigationAdapter.getPosition());
    }

    @Test
    public void refusingTheAgreement_leavesTheApp() throws Exception {
        // Refusing finishes the splash screen, keeps the agreement flag false and starts no other
        // activity.
        Launcher launcher = new Launcher(app);
        Activity splash = launcher.launch(300);
        launcher.click(launcher.dialog("AgreementDialog"), R.id.tvDisagree);
        assertTrue(splash.isFinishing());
        assertFalse(CacheStoreKt.isShowAgreement());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreen_mineTabByName_backGoesHome() {
        // The activity is built directly, without Launcher. A new intent with tabName "mine"
        // selects the last page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("tabName", "mine"));
        assertEquals(main.fragments.size() - 1, main.binding.viewPager.getCurrentItem());
        assertEquals("我的", main.navigationAdapter.getSelectItem().getText());

        // Back is consumed and starts a HOME intent, so the activity stays open instead of
        // finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    /** A start after the agreement and the guide: the launcher loads the config and opens the main screen. */
    private Launcher startAgain() throws Exception {
        CacheStoreKt.setShowAgreement(true);
        CacheStoreKt.setFirstStart(false);
        Launcher launcher = new Launcher(app);
        launcher.launch(0);
        launcher.until(MainActivity.class);
        return launcher;
    }

    /**
     * The text is asserted first because String.replace would silently leave the file unchanged if
     * the stub no longer contained it.
     */
    private void config(String from, String to) throws IOException {
        String text = Files.readString(config);
        assertTrue(text.contains(from));
        Files.writeString(config, text.replace(from, to));
    }

    private static List<String> tabs(MainActivity main) {
        return main.navigationAdapter.getData().stream().map(NavigationItem::getText).collect(Collectors.toList());
    }
}

/*
 * Checks that ShareUtil.shareMusic starts nothing when the path is null, and otherwise starts a
 * chooser wrapping an ACTION_SEND intent whose subject is the song name.
 */
package com.solvenia.tj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.frame.lifecycle.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
    @Test
    public void shareMusicOpensTheChooserWithTheSong() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the activity is built so that ActivityManager sees it; the started
        // intents are then read from that activity's shadow.
        app.registerActivityLifecycleCallbacks(ActivityManager.INSTANCE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A null path, with a null cover, starts no activity.
        ShareUtil.INSTANCE.shareMusic(null, "Song", null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShareUtil.INSTANCE.shareMusic("/music/Song.mp3", "Song", "https://cover.example/1.jpg");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Song", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the name, a newline, then the path; the cover url is not part of it.
        assertEquals("Song\n/music/Song.mp3", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

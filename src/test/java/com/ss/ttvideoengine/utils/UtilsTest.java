package com.ss.ttvideoengine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Objects are written as JSON through Gson; null has no JSON and prints as "null". */
    @Test
    public void objectsAreWrittenAsJson() {
        assertEquals("{\"codec\":\"h264\"}", Utils.toString(Collections.singletonMap("codec", "h264")));
        assertNull(Utils.toJson(null));
        assertEquals("null", Utils.toString(null));
    }
}

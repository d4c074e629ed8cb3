/*
 * Feeds LRC text to LyricParser.parse and flattens its lines into startTime=content; pairs, so one
 * string comparison covers their times, contents and order along with the artist, title and album
 * tags.
 */
package com.solvenia.tj.widget.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LyricParserTest {

    private static String lines(LyricInfo info) {
        StringBuilder out = new StringBuilder();
        for (LyricInfo.LineInfo line : info.lines) {
            out.append(line.startTime).append('=').append(line.content).append(';');
        }
        return out.toString();
    }

    @Test
    public void parsesTagsTimesAndUntaggedLines() {
        LyricInfo info = LyricParser.parse("[ar:Singer]\r\n[ti:Title]\n[al:Album]\n"
                + "[01:02.50][00:03.5]chorus\n[00:10.123]ten\n\nafter");
        assertEquals("Singer", info.artist);
        assertEquals("Title", info.title);
        assertEquals("Album", info.album);
        // Several tags give one line each; an untagged line keeps the time of the tag before it.
        assertEquals("3500=chorus;10123=ten;10123=after;62500=chorus;", lines(info));
    }

    @Test
    public void offsetBringsTheLinesForward() {
        // The offset of 500 is subtracted from each time: 2000 becomes 1500, and 200 becomes 0
        // rather than -300.
        LyricInfo info = LyricParser.parse("[offset:+500]\n[00:00.20]a\n[00:02.00]b");
        assertEquals(500, info.offset);
        assertEquals("0=a;1500=b;", lines(info));
        // null input gives null, not an empty LyricInfo.
        assertNull(LyricParser.parse(null));
    }
}

/*
 * Plain data holder for a parsed lyric: song metadata, a time offset and the list of timed lines,
 * with toString methods that print every field for logging.
 */
package com.solvenia.tj.widget.lyric;

import java.util.ArrayList;

public final class LyricInfo {
    /**
     * Holds the LyricInfo.LineInfo elements in time order.
     */
    public ArrayList<LineInfo> lines; //每一行歌词的集合
    public String artist; //歌手
    public String title; //歌名
    public String album;
    public long offset; //偏移量

    @Override
    public final String toString() {
        return "LyricInfo{songLines=" + lines +
                ", song_artist='" + artist + "', song_title='" + title +
                "', song_album='" + album + "', song_offset=" + offset + '}';
    }

    /**
     * One lyric line; startTime is compared against the playback time passed to
     * LyricView.setCurrentTimeMillis, so both use the same unit.
     */
    public static final class LineInfo {
        public String content; //内容
        public long startTime; //开始时间

        @Override
        public final String toString() {
            // The trailing newline puts each line on its own row when the whole lines list is
            // printed.
            return "LineInfo{content='" + content + "', start=" + startTime + "}\n";
        }
    }

}

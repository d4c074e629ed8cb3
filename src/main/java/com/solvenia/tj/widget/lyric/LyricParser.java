package com.solvenia.tj.widget.lyric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses an LRC text into a LyricInfo. A line may carry several time tags ([mm:ss], [mm:ss.xx] or
 * [mm:ss.xxx]) and gives one LineInfo per tag; [ar:], [ti:], [al:] and [offset:] fill the header.
 * A text line without a tag keeps the time of the tag before it (0 at the top). The offset (ms) is
 * taken off every start time, as LRC players do, and the lines are sorted by start time.
 */
public final class LyricParser {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern TAG = Pattern.compile("^\\[(ar|ti|al|offset):(.*)]$");

    private LyricParser() {
    }

    public static LyricInfo parse(String text) {
        if (text == null) {
            return null;
        }
        LyricInfo info = new LyricInfo();
        info.lines = new ArrayList<>();
        long lastTime = 0;
        for (String raw : text.split("\\r?\\n|\\r")) {
            String line = raw.trim();
            Matcher tag = TAG.matcher(line);
            if (tag.matches()) {
                String value = tag.group(2).trim();
                switch (tag.group(1)) {
                    case "ar": info.artist = value; break;
                    case "ti": info.title = value; break;
                    case "al": info.album = value; break;
                    default:
                        try {
                            info.offset = Long.parseLong(value.replace("+", ""));
                        } catch (NumberFormatException ignored) {
                        }
                }
                continue;
            }
            Matcher m = TIME.matcher(line);
            ArrayList<Long> starts = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                String fraction = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
                starts.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000
                        + Long.parseLong(fraction));
                end = m.end();
            }
            String content = line.substring(end).trim();
            if (starts.isEmpty()) {
                if (content.isEmpty()) {
                    continue;
                }
                starts.add(lastTime);
            }
            for (long start : starts) {
                LyricInfo.LineInfo lineInfo = new LyricInfo.LineInfo();
                lineInfo.content = content;
                lineInfo.startTime = start;
                info.lines.add(lineInfo);
            }
            lastTime = starts.get(starts.size() - 1);
        }
        // A stable sort keeps lines of equal time in the order of the text.
        Collections.sort(info.lines, (a, b) -> Long.compare(a.startTime, b.startTime));
        for (LyricInfo.LineInfo lineInfo : info.lines) {
            lineInfo.startTime = Math.max(0, lineInfo.startTime - info.offset);
        }
        return info;
    }
}

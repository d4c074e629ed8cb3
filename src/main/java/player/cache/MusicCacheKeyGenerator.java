package player.cache;

import ad.nativead.FileOps.FileUtils;

import android.util.Log;

public final class MusicCacheKeyGenerator extends FileUtils {
    // The key is the last path segment of the url, without ".mp3" and without the query string
    @Override
    public final String toCacheKey(String url) {
        // Example: "a/b/song.mp3?t=9" becomes "song?t=9"; a trailing "/" is ignored, so "a/b/"
        // gives "b".
        String url1 = url.split("/")[url.split("/").length - 1].replace(".mp3", "");
        // The query is cut only here, giving "song".
        String url2 = url1.split("\\?")[0];

        Log.d("MusicPlayerEngine", "cache oldUrl =".concat(url));
        Log.d("MusicPlayerEngine", "cache newUrl =".concat(url1));
        Log.d("MusicPlayerEngine", "cache newUrl1 =" + url2);
        return super.toCacheKey(url2);
    }
}

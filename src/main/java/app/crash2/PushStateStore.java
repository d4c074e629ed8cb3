/*
 * Keeps a process-wide singleton holding an in-memory list of named counters and string values
 * saved in a private SharedPreferences file. Counter methods lock the list, and preference methods
 * lock the instance, so the two groups never block each other. Each counter method finds its entry
 * through Token.equals, using a probe Token that carries only the name.
 */
package app.crash2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import util.KeyHelper;

public final class PushStateStore {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * store.
     */
    public static volatile PushStateStore instance;
    public final ArrayList<Token> entries = new ArrayList<>();
    public Context context;

    /**
     * Storing the application context keeps the singleton from holding a shorter-lived context.
     */
    public PushStateStore(Context context) {
        // Falls back to the given context when it has no application context
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Only the first call's context is used; any later context argument is ignored.
     */
    public static PushStateStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PushStateStore.class) {
                if (instance == null) {
                    instance = new PushStateStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no entry matches the name.
     */
    public final void removeEntry(String name) {
        synchronized (entries) {
            Token token = new Token();
            token.name = name;
            if (entries.contains(token)) {
                entries.remove(token);
            }
        }
    }

    /**
     * The int is turned into a preference key through KeyHelper; apply writes to disk
     * asynchronously.
     */
    public final synchronized void saveString(int key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        String prefKey = KeyHelper.getKey(key);
        prefs.edit().putString(prefKey, value).apply();
    }

    public final synchronized String loadString(int key) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        String prefKey = KeyHelper.getKey(key);
        // Returns an empty string when nothing was saved under the derived key.
        return prefs.getString(prefKey, "");
    }

    /**
     * Puts a fresh entry with count zero at the end of the list, replacing any matching entry.
     */
    public final void resetCount(String name) {
        synchronized (entries) {
            Token token = new Token();
            token.code = 0;
            token.name = name;
            if (entries.contains(token)) {
                entries.remove(token);
            }
            entries.add(token);
        }
    }

    /**
     * Returns 0 both for a missing name and for one reset by resetCount.
     */
    public final int getCount(String name) {
        synchronized (entries) {
            Token token = new Token();
            token.name = name;
            if (entries.contains(token)) {
                for (Token entry : entries) {
                    if (entry.equals(token)) {
                        return entry.code;
                    }
                }
            }
            return 0;
        }
    }

    public final boolean hasEntry(String name) {
        synchronized (entries) {
            Token token = new Token();
            token.name = name;
            if (entries.contains(token)) {
                return true;
            }
            return false;
        }
    }

    /**
     * A new name goes from 0 to 1; an existing entry at 2 becomes 3.
     */
    public final void increment(String name) {
        synchronized (entries) {
            Token token = new Token();
            token.name = name;
            // Reuse the stored entry so its count carries over
            if (entries.contains(token)) {
                for (Token entry : entries) {
                    if (token.equals(entry)) {
                        token = entry;
                        break;
                    }
                }
            }
            token.code++;
            // Removing and re-adding moves the entry to the end, and a new token is simply added.
            entries.remove(token);
            entries.add(token);
        }
    }
}

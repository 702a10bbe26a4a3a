/*
 * Wraps one SQLite table keyed by text, where each row holds a value and its write time in
 * milliseconds. Writing an existing key replaces its row, so the write time resets. isValid,
 * getCount and list read the table, and markSent deletes rows. The methods do not switch threads
 * themselves. getHandler lazily creates the single background thread on which callers can post
 * this work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

// The SDK's persistent key-value store (one SQLite table of key, value, write time). Its work runs
// on the store's own thread (getHandler()).
public final class KeyValueStore extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "adquality_cache.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "entries";
    private static final String KEY = "key";
    private static final String VALUE = "value";
    private static final String TIME = "time";
    private static final String BY_KEY = KEY + " = ?";
    /**
     * substr is 1-based. For the prefix "ad_" the arguments are 3 and "ad_", which matches keys
     * whose first three characters equal "ad_".
     */
    private static final String BY_PREFIX = "substr(" + KEY + ", 1, ?) = ?";
    /**
     * Shared by all instances. The HandlerThread is started on the first getHandler call and
     * reused afterwards.
     */
    private static Handler handler;

    public interface BoolCallback {
        void onResult(boolean valid);
    }

    public interface StringCallback {
        void onResult(String value);
    }

    // Told when the backend refuses the SDK's uploads (HTTP 403).
    public interface ForbiddenListener {
        void onForbidden();
    }

    public KeyValueStore(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two concurrent first callers cannot start two threads.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AdCache");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT, " + TIME + " INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change discards every stored entry instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public final void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(VALUE, value);
        values.put(TIME, System.currentTimeMillis());
        // CONFLICT_REPLACE overwrites the existing row for the same key, including its time.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final String get(String key) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{VALUE}, BY_KEY, new String[]{key}, null, null, null)) {
            // A missing key gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    // True when the key was written no longer than timeout milliseconds ago.
    public final boolean isValid(String key, long timeout) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{TIME}, BY_KEY, new String[]{key}, null, null, null)) {
            // A missing key gives false. For example, written at 1000, now 6000, timeout 5000:
            // 6000 - 1000 = 5000 <= 5000, so the key is still valid.
            return cursor.moveToFirst() && System.currentTimeMillis() - cursor.getLong(0) <= timeout;
        }
    }

    // Number of entries whose key starts with the prefix.
    public final int getCount(String prefix) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"COUNT(*)"}, BY_PREFIX, prefixArgs(prefix), null, null, null)) {
            // A COUNT query always yields one row, so the 0 fallback only covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    // Values of at most max entries whose key starts with the prefix, oldest first.
    public final List<String> list(String prefix, int max) {
        List<String> values = new ArrayList<>();
        // Ordering by time and then rowid keeps entries written in the same millisecond in
        // insertion order. The limit is passed as text.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{VALUE}, BY_PREFIX, prefixArgs(prefix), null, null, TIME + ", rowid", String.valueOf(max))) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    // The entry was sent: it leaves the store.
    public final void markSent(String key) {
        getWritableDatabase().delete(TABLE, BY_KEY, new String[]{key});
    }

    private static String[] prefixArgs(String prefix) {
        // The first argument is the prefix length, for use by substr in BY_PREFIX.
        return new String[]{String.valueOf(prefix.length()), prefix};
    }
}

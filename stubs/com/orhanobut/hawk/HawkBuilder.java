// Stand-in for the Hawk 1.x key-value store API (the served 2.x API differs): only the members this project calls.
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Settings of Hawk.init(...); build() makes them current. Values are stored unencrypted. */
public class HawkBuilder {
    public enum EncryptionMethod {
        HIGHEST, MEDIUM, NO_ENCRYPTION
    }

    final Context context;
    EncryptionMethod encryptionMethod = EncryptionMethod.MEDIUM;
    LogLevel logLevel = LogLevel.NONE;
    Storage storage;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        encryptionMethod = method;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        if (storage == null) {
            storage = newSqliteStorage(context);
        }
        Hawk.onBuilt(this);
    }

    /** A storage in a SQLite table "hawk" (key, value). */
    public static Storage newSqliteStorage(Context context) {
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), "Hawk2", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE hawk (hawk_key TEXT PRIMARY KEY, hawk_value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return new Storage() {
            @Override
            public boolean put(String key, String value) {
                ContentValues values = new ContentValues();
                values.put("hawk_key", key);
                values.put("hawk_value", value);
                return helper.getWritableDatabase().replace("hawk", null, values) != -1;
            }

            @Override
            public String get(String key) {
                Cursor c = helper.getReadableDatabase().query("hawk", new String[]{"hawk_value"},
                        "hawk_key = ?", new String[]{key}, null, null, null);
                try {
                    return c.moveToFirst() ? c.getString(0) : null;
                } finally {
                    c.close();
                }
            }

            @Override
            public boolean remove(String key) {
                return helper.getWritableDatabase().delete("hawk", "hawk_key = ?", new String[]{key}) > 0;
            }

            @Override
            public boolean contains(String key) {
                return get(key) != null;
            }
        };
    }
}

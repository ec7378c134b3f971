package com.obnora.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in employee's details, kept in SharedPreferences. Reads are static, so a screen can
 * read what Login stored without opening storage itself.
 */
public class DataStorage {

    /** The type code for a String value. */
    public static final int STRING = 3;

    private static SharedPreferences preferences;

    public DataStorage(String name, Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Returns the stored value of the given type, or null when none is stored. */
    public static Object read(String key, int type) {
        if (preferences == null || type != STRING) {
            return null;
        }
        return preferences.getString(key, null);
    }
}

package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as the user's token and the last location.
 */
public class LSharePreference {
    private final SharedPreferences mPreferences;

    private LSharePreference(Context context) {
        mPreferences = context.getSharedPreferences("jph", Context.MODE_PRIVATE);
    }

    public static LSharePreference getInstance(Context context) {
        return new LSharePreference(context.getApplicationContext());
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored value, or null when none is stored
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }
}

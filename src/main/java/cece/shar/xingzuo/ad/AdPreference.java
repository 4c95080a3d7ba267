/*
 * Stores one boolean in a private preferences file named "AdPreference", reached through App so
 * callers need no Context.
 */
package cece.shar.xingzuo.ad;

import android.content.Context;
import android.content.SharedPreferences;

import cece.shar.xingzuo.App;

/**
 * The personalised-ad setting, stored in SharedPreferences and on by default.
 */
public class AdPreference {

    private static SharedPreferences preferences() {
        // Requires App.onCreate to have run, since App.getInstance is null before that.
        return App.getInstance().getSharedPreferences("AdPreference", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalAdEnabled() {
        // Returns true until setPersonalAdEnabled has stored a value.
        return preferences().getBoolean("personal", true);
    }

    public static void setPersonalAdEnabled(boolean enabled) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences().edit().putBoolean("personal", enabled).apply();
    }
}

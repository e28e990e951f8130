/*
 * Stand-in for the AR SDK's preferences helper (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.application;

import android.content.SharedPreferences;

public final class PreferencesHelper {

    private PreferencesHelper() {
    }

    public static void commit(SharedPreferences.Editor editor) {
        editor.commit();
    }
}

/*
 * Stand-in for the AR SDK's logger (the real SDK is not rebuilt here): writes to Android's log
 * under its tag.
 */
package com.rentatix.rentatix.application;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void i(String message) {
        Log.i(tag, message);
    }
}

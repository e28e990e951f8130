/*
 * Stand-in for the AR SDK's settings (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.application;

public final class Config {
    public static boolean auraTypesEnabled = true;

    private Config() {
    }
}

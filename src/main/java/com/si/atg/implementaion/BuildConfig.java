package com.si.atg.implementaion;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

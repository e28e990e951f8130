/*
 * Stand-in for the AR SDK interface TrackerMode (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.interfaces;

public enum TrackerMode {
    kTrackerTracking, kTrackerAssessing
}

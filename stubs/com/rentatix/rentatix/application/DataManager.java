/*
 * Stand-in for the AR SDK's data manager (the real SDK, with its server, is not rebuilt here). It
 * holds the preferences, the location provider and the tracking engine, and runs queued actions
 * one at a time on a background thread; an action hands its results to the main thread itself.
 */
package com.rentatix.rentatix.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentatix.rentatix.trackingar.TrackingEngine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataManager {
    private static final ExecutorService queue = Executors.newSingleThreadExecutor();
    private static DataManager instance;
    private final SharedPreferences preferences;
    private final LocationProvider locationProvider;
    private final TrackingEngine trackingEngine = new TrackingEngine();

    private DataManager(Context context) {
        preferences = context.getSharedPreferences("rentatix", Context.MODE_PRIVATE);
        locationProvider = new LocationProvider(context);
    }

    /** Called by the AR screen when it starts. */
    public static void setup(Context context) {
        instance = new DataManager(context.getApplicationContext());
    }

    public static DataManager getInstance() {
        return instance;
    }

    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public TrackingEngine getTrackingEngine() {
        return trackingEngine;
    }

    public void queueAction(Runnable action) {
        queue.execute(action);
    }
}

/*
 * Stand-in for the AR SDK's tracker (the real one reads camera frames; there is no camera here).
 * Grabbing a frame hands the runnable to the main thread, as the real tracker does once it has the
 * frame.
 */
package com.rentatix.rentatix.trackingar;

import android.os.Handler;
import android.os.Looper;

public class FrameGrabber {

    public static void grabFrame(Runnable onGrabbed) {
        new Handler(Looper.getMainLooper()).post(onGrabbed);
    }
}

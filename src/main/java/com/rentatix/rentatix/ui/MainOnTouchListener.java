/*
 * Turns a finger lift on the AR view into a single posted SelectAugmentationRunnable with the
 * lift's coordinates. The selecting flag blocks further posts until endSelection clears it. Taps
 * arriving in between are dropped, not queued.
 */
package com.rentatix.rentatix.ui;

import android.view.MotionEvent;
import android.view.View;

import com.rentatix.rentatix.interfaces.AugmentationSelector;

/**
 * A tap on the AR view selects the augmentation at that point. Taps that come while a selection
 * is pending are ignored.
 */
public final class MainOnTouchListener implements View.OnTouchListener {
    final AugmentationSelector augmentation;
    boolean selecting = false;

    public MainOnTouchListener(AugmentationSelector augmentation) {
        this.augmentation = augmentation;
    }

    // Ends the pending selection, so the next tap is taken.
    static void endSelection(MainOnTouchListener listener) {
        listener.selecting = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP counts, so a tap posts once and a drag posts only where it ends.
        if (event.getAction() == MotionEvent.ACTION_UP && !this.selecting) {
            this.selecting = true;
            // Posted rather than run here, so the selection runs later on the view's thread, after
            // this touch is handled.
            view.post(new SelectAugmentationRunnable(this, this.augmentation, event.getX(), event.getY()));
        }
        // Every event is consumed, DOWN included, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }
}

/*
 * Handles taps on the camera button by disabling it. With a tracker it saves the chosen aura type
 * and asks the frame grabber for a frame; without one it runs the fallback.
 */
package com.rentatix.rentatix.ui;

import android.view.View;

import com.rentatix.rentatix.trackingar.FrameGrabber;

final class CameraClickListener implements View.OnClickListener {
    final TakePictureView2 owner;

    CameraClickListener(TakePictureView2 view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        this.owner.cameraButton.setClickable(false);
        if (this.owner.tracker != null) {
            TakePictureView2.saveAuraType(this.owner);
            FrameGrabber.grabFrame(new CaptureRunnable(this));
        } else {
            if (this.owner.cameraFallback != null) {
                this.owner.cameraFallback.run();
            }
            // The fallback is cleared after it runs, so it runs at most once.
            this.owner.cameraFallback = null;
        }
    }
}

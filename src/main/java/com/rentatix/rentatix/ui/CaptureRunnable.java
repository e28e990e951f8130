/*
 * Runs the onAccept callback of the camera listener's owner. When that owner has no onAccept set,
 * running this does nothing at all.
 */
package com.rentatix.rentatix.ui;

/**
 * Runs once the frame is grabbed: the picture is accepted.
 */
final class CaptureRunnable implements Runnable {
    final CameraClickListener listener;

    CaptureRunnable(CameraClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.owner.onAccept != null) {
            this.listener.owner.onAccept.run();
        }
    }
}

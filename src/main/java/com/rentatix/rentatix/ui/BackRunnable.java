/*
 * Runs the owning view's back action. It always hides the view first, then runs onCancel if one is
 * set; with a null onCancel it only hides.
 */
package com.rentatix.rentatix.ui;

/**
 * The view's back action: hides it and cancels.
 */
final class BackRunnable implements Runnable {
    final TakePictureView2 owner;

    BackRunnable(TakePictureView2 view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        this.owner.hide();
        if (this.owner.onCancel != null) {
            this.owner.onCancel.run();
        }
    }
}

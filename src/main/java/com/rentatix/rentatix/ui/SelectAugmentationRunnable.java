/*
 * Carries a touch point to an augmentation selector. When run, it selects the augmentation at
 * those coordinates and then tells the touch listener that selection has ended.
 */
package com.rentatix.rentatix.ui;

import com.rentatix.rentatix.interfaces.AugmentationSelector;

final class SelectAugmentationRunnable implements Runnable {
    final MainOnTouchListener listener;
    final AugmentationSelector augmentation;
    final float x;
    final float y;

    SelectAugmentationRunnable(MainOnTouchListener listener, AugmentationSelector augmentation, float x, float y) {
        this.listener = listener;
        this.augmentation = augmentation;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        this.augmentation.selectAugmentation(this.x, this.y);
        MainOnTouchListener.endSelection(this.listener);
    }
}

/*
 * Gets the downloaded bitmap only after the view has already stored and shown it.
 */
package com.rentatix.rentatix.ui;

import android.graphics.Bitmap;

/**
 * Told when URLLoadingImageView has its image.
 */
public interface ImageLoadCallback {
    void onImageLoaded(Bitmap bitmap);
}

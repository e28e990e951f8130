/*
 * Turns an ImageDownloadAction result into changes on a URLLoadingImageView. Both outcomes hide
 * the spinner and clear the view's loader, which marks the download as finished. Only failure also
 * clears currentUrl.
 */
package com.rentatix.rentatix.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.rentatix.rentatix.actions.ImageDownloadAction;

/**
 * Takes the result of the view's download: shows the image, or frees the URL for another try.
 */
final class ImageLoadListener implements ImageDownloadAction.Listener {
    final URLLoadingImageView view;
    final boolean autoScale;
    final ImageLoadCallback callback;

    ImageLoadListener(URLLoadingImageView view, boolean autoScale, ImageLoadCallback callback) {
        this.view = view;
        this.autoScale = autoScale;
        this.callback = callback;
    }

    @Override
    public final void onImageDownloaded(Bitmap bitmap) {
        // A repeat load of the same URL is answered from loadedBitmap without a new request.
        this.view.loadedBitmap = bitmap;
        this.view.imageView.setImageBitmap(bitmap);
        // Without autoScale the image view keeps whatever scale type it already had.
        if (this.autoScale) {
            this.view.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        this.view.progressBar.setVisibility(View.GONE);
        // awaitDownload in the tests polls for exactly this null loader.
        URLLoadingImageView.clearLoader(this.view);
        // The callback runs last, so it sees the view already showing the bitmap.
        if (this.callback != null) {
            this.callback.onImageLoaded(bitmap);
        }
    }

    @Override
    public final void onImageDownloadFailed() {
        this.view.progressBar.setVisibility(View.GONE);
        URLLoadingImageView.clearLoader(this.view);
        // Dropping the URL lets the same URL be requested again; a success keeps it, so repeats
        // are not downloaded.
        URLLoadingImageView.clearCurrentUrl(this.view);
    }
}

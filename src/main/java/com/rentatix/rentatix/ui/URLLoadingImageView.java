/*
 * Shows an image fetched by path, with a spinner and an optional placeholder while it loads.
 * loadImage starts a download only when the path differs from the current one. It cancels any
 * earlier loader and queues a new ImageDownloadAction whose listener is built with this view, the
 * autoScale flag and the callback. Detaching from the window, or finding the loaded bitmap
 * recycled on show, clears the current path so the next loadImage downloads again. The static
 * helpers let code outside this class clear the loader and the path.
 */
package com.rentatix.rentatix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.rentatix.rentatix.R;
import com.rentatix.rentatix.actions.ImageDownloadAction;
import com.rentatix.rentatix.application.DataManager;
import com.rentatix.rentatix.application.Logger;
import com.rentatix.rentatix.interfaces.Showable;

public class URLLoadingImageView extends FrameLayout implements Showable {
    static Logger log = new Logger("imgLoad");
    ProgressBar progressBar;
    ImageView imageView;
    String currentUrl;
    Bitmap loadedBitmap;
    ImageDownloadAction loader;

    /**
     * Clears the pending loader.
     */
    static void clearLoader(URLLoadingImageView view) {
        view.loader = null;
    }

    /**
     * Clears the current URL so the next loadImage for the same path downloads again.
     */
    static void clearCurrentUrl(URLLoadingImageView view) {
        view.currentUrl = null;
    }

    public URLLoadingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public URLLoadingImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.rentatix_loadableimage, this, true);
        this.progressBar = (ProgressBar) findViewById(R.id.rentatix_imageLoading);
        this.progressBar.setIndeterminate(true);
        this.imageView = (ImageView) findViewById(R.id.rentatix_imageLoaded);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap and path are dropped on detach, so reattaching and loading the same path
        // starts a fresh download; any running loader is cancelled.
        this.loadedBitmap = null;
        this.imageView.setImageBitmap(null);
        this.currentUrl = null;
        if (this.loader != null) {
            this.loader.cancel();
        }
    }

    public final void loadImage(String imagePath, ImageLoadCallback callback, Bitmap loadingImage) {
        loadImage(imagePath, callback, loadingImage, ImageView.ScaleType.FIT_CENTER, true);
    }

    public final void loadImage(String imagePath, ImageLoadCallback callback, Bitmap loadingImage, ImageView.ScaleType scaleType, boolean autoScale) {
        // imagePath must not be null. A null currentUrl never equals it, so the first call always
        // downloads.
        if (!imagePath.equals(this.currentUrl)) {
            // A recycled placeholder cannot be drawn, so it is treated as no placeholder.
            if (loadingImage == null || loadingImage.isRecycled()) {
                this.imageView.setImageBitmap(null);
            } else {
                this.imageView.setImageBitmap(loadingImage);
            }
            this.imageView.setScaleType(scaleType);
            this.progressBar.setVisibility(VISIBLE);
            this.currentUrl = imagePath;
            this.loadedBitmap = null;
            if (this.loader != null) {
                this.loader.cancel();
            }
            ImageLoadListener listener = new ImageLoadListener(this, autoScale, callback);
            this.loader = new ImageDownloadAction(imagePath, false, listener);
            // The path itself serves as the cache key.
            this.loader.setCacheKey(imagePath);
            DataManager.getInstance().queueAction(this.loader);
            return;
        }
        // Same path as before, so no new download starts. The callback is called only if a bitmap
        // is already loaded; a callback passed while that download is still running is not kept.
        if (this.loadedBitmap != null && callback != null) {
            callback.onImageLoaded(this.loadedBitmap);
        }
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public final void show() {
        // A recycled bitmap cannot be shown, so the state is reset and the next loadImage for that
        // path downloads again.
        if (this.loadedBitmap != null && this.loadedBitmap.isRecycled()) {
            this.currentUrl = null;
            this.loadedBitmap = null;
            this.imageView.setImageBitmap(null);
        }
        setVisibility(VISIBLE);
    }
}

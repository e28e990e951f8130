/*
 * Stand-in for the AR SDK's image download (the real SDK and its server are not rebuilt here).
 * Run from DataManager's queue, it downloads the URL (http or file), decodes it with BitmapFactory
 * and keeps it in memory under its cache key; the result goes to the listener on the main thread.
 * A cancelled action reports nothing.
 */
package com.rentatix.rentatix.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloadAction implements Runnable {
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
    private final String url;
    private final boolean refresh;
    private final Listener listener;
    private String cacheKey;
    private volatile boolean cancelled;

    public interface Listener {
        void onImageDownloaded(Bitmap bitmap);

        void onImageDownloadFailed();
    }

    /**
     * @param refresh true to download again even when the cache holds the image
     */
    public ImageDownloadAction(String url, boolean refresh, Listener listener) {
        this.url = url;
        this.refresh = refresh;
        this.listener = listener;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        Bitmap bitmap = refresh || cacheKey == null ? null : cache.get(cacheKey);
        if (bitmap == null && !cancelled) {
            try {
                InputStream in = new URL(url).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                bitmap = null;
            }
            if (bitmap != null && cacheKey != null) {
                cache.put(cacheKey, bitmap);
            }
        }
        final Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (cancelled) {
                    return;
                }
                if (result != null) {
                    listener.onImageDownloaded(result);
                } else {
                    listener.onImageDownloadFailed();
                }
            }
        });
    }
}

// Stand-in for com.bumptech.glide.RequestBuilder (AAR-only library): loads the address off the main thread and sets the bitmap on the main thread.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike Glide, this stub keeps no memory or disk cache and decodes the full-size bitmap without
 * scaling it to the view, so each into() call downloads the image again.
 */
public class RequestBuilder {
    private static final int TIMEOUT_MS = 15000;
    // The latest request of each view: an older load that ends later does not overwrite it
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private final Context context;
    private final String url;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void into(final ImageView view) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        synchronized (LATEST) {
            LATEST.put(view, this);
        }
        view.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download();
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LATEST) {
                            if (LATEST.get(view) != RequestBuilder.this) {
                                return;
                            }
                        }
                        // A request made with a screen ends with it
                        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                            return;
                        }
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }, "glide-load");
        loader.setDaemon(true);
        loader.start();
    }

    private Bitmap download() {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        }
    }
}

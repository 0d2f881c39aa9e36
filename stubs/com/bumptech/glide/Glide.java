// Stand-in for com.bumptech.glide.Glide (AAR-only library): Glide.with(context) gives the RequestManager that loads images.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

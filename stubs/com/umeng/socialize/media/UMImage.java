// Stand-in for com.umeng.socialize.media.UMImage (Umeng social SDK): an image to share, here a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    private final int resId;

    public UMImage(Context context, int resId) {
        // The context goes unused here; the SDK's UMImage uses it to load the drawable.
        this.resId = resId;
    }
}

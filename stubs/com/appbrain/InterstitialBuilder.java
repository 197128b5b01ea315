// Stand-in for AppBrain (not served): InterstitialBuilder. show shows a preloaded interstitial,
// which is then done.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialBuilder {
    private AdId adId;
    private Runnable onDone;
    private boolean preloaded;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        this.adId = adId;
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        preloaded = adId != null;
        return this;
    }

    public boolean show(Context context) {
        if (!preloaded) {
            return false;
        }
        preloaded = false;
        if (onDone != null) {
            // This stub only posts the done callback; AppBrain itself displays the interstitial
            // first.
            new Handler(Looper.getMainLooper()).post(onDone);
        }
        return true;
    }
}

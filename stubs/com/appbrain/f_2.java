// Stand-in for AppBrain (not served): InterstitialBuilder. f() creates, j sets the ad id, n the
// on-done callback, i preloads; show shows a preloaded interstitial, which is then done.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    private q1.a_2 adId;
    private Runnable onDone;
    private boolean preloaded;

    public static f_2 f() {
        return new f_2();
    }

    public f_2 j(q1.a_2 adId) {
        this.adId = adId;
        return this;
    }

    public f_2 n(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public f_2 i(Context context) {
        preloaded = adId != null;
        return this;
    }

    public boolean show(Context context) {
        if (!preloaded) {
            return false;
        }
        preloaded = false;
        if (onDone != null) {
            new Handler(Looper.getMainLooper()).post(onDone);
        }
        return true;
    }
}

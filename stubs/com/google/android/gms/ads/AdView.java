// Stand-in for Google Mobile Ads (not served): the banner AdView. It stays hidden until a request
// for a non-empty ad unit id fills, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public class AdView extends FrameLayout {
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
        // Starts hidden in this stub; the real AdView does not hide itself.
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> setVisibility(adUnitId.isEmpty() ? GONE : VISIBLE));
    }
}

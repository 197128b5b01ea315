// Stand-in for Google Mobile Ads (not served): NativeAd and its loaded-listener. The stand-in holds
// nothing to free on destroy.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

// Stand-in for Google Mobile Ads (not served): the load callback of InterstitialAd.
package com.google.android.gms.ads.interstitial;

import g2.k_2;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(k_2 loadAdError) {
    }
}

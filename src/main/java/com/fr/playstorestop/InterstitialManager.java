/*
 * Keeps one Facebook interstitial: loadInterstitial creates a new ad and starts loading it,
 * replacing any earlier one, and showInterstitial asks the current ad to show. Calling show before
 * any load does nothing.
 */
package com.fr.playstorestop;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Loads the main screen's Facebook interstitial and shows it when it is loaded.
 */
public class InterstitialManager {
    private final Context context;
    private InterstitialAd interstitialAd;

    public InterstitialManager(Context context, Activity activity) {
        this.context = context;
    }

    public void loadInterstitial(String facebookId) {
        interstitialAd = new InterstitialAd(context, facebookId);
        interstitialAd.loadAd();
    }

    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}

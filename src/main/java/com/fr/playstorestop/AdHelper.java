/*
 * Loads an AdMob banner into the activity's banner_container and preloads one interstitial, which
 * is held in a field until showInterstitialAd shows it once. The banner and interstitial paths
 * share no state. The layout must already be set before loadBannerAd so the container lookup finds
 * it, and a show call does nothing until a load has finished.
 */
package com.fr.playstorestop;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob banner and interstitial of a screen; the banner goes into the layout's banner_container.
 */
public class AdHelper {
    private final Context context;
    private final Activity activity;
    /**
     * Set only by the load callback and cleared after one show, so null means no ad is ready and a
     * second show call does nothing.
     */
    private InterstitialAd interstitialAd;

    public AdHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadBannerAd(String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        ViewGroup bannerContainer = activity.findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd(String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }
}

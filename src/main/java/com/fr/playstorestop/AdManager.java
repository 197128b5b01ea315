/*
 * Runs a screen's ads with AdMob first and Facebook as the fallback: a failed AdMob native load
 * starts a Facebook native load into the same TemplateView, and a failed AdMob interstitial load
 * builds a Facebook interstitial instead. The interstitial fields are filled by these asynchronous
 * callbacks and read by handleBackPressed to choose between showing an ad and finishing the
 * activity. Each interstitial finishes the activity when it closes, so back ends the screen either
 * at once or after the ad.
 */
package com.fr.playstorestop;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.fr.stopapp.autoupdateplaystroe.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads a screen's native ad into its TemplateView and its interstitial, AdMob first and Facebook
 * when AdMob fails, and closes the screen through the interstitial on back.
 */
public class AdManager {
    private final Context context;
    private final Activity activity;
    /**
     * Non-null only after an AdMob load succeeded; it is cleared when shown, so a later back press
     * skips it.
     */
    private InterstitialAd admobInterstitial;
    /**
     * Created only after the AdMob interstitial fails to load, and it may still be loading or may
     * have failed; that is why handleBackPressed checks its show result.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    public AdManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadNativeAd(String admobId, String facebookId) {
        // Looked up once and captured by both listeners, so the layout must already contain
        // my_template when this runs.
        TemplateView template = activity.findViewById(R.id.my_template);
        new AdLoader.Builder(context, admobId).forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                template.setNativeAd(nativeAd);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // Runs inside the failure callback, so the Facebook request starts only after
                // AdMob reports failure, never alongside it.
                NativeAd nativeAd = new NativeAd(context, facebookId);
                nativeAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        template.setNativeAd(nativeAd);
                    }
                });
                nativeAd.loadAd();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd(String admobId, String facebookId) {
        InterstitialAd.load(context, admobId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                // A dismissal and a failed show both finish the activity, so a back press that
                // reached show always closes the screen.
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        activity.finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        activity.finish();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context, facebookId);
                facebookInterstitial.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        activity.finish();
                    }
                });
                facebookInterstitial.loadAd();
            }
        });
    }

    /**
     * Shows the loaded interstitial and closes the screen when it is dismissed; with none loaded
     * the screen closes at once.
     */
    public void handleBackPressed() {
        if (admobInterstitial != null) {
            admobInterstitial.show(activity);
            admobInterstitial = null;
        } else if (facebookInterstitial == null || !facebookInterstitial.show()) {
            activity.finish();
        }
    }
}

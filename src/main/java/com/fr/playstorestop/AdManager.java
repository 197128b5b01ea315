package com.fr.playstorestop;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.fr.stopapp.autoupdateplaystroe.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import g2.e_2;
import g2.k_2;

/**
 * Loads a screen's native ad into its TemplateView and its interstitial, AdMob first and Facebook
 * when AdMob fails, and closes the screen through the interstitial on back.
 */
public class AdManager {
    private final Context context;
    private final Activity activity;
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    public AdManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadNativeAd(String admobId, String facebookId) {
        TemplateView template = activity.findViewById(R.id.my_template);
        new g2.d_2.a_2(context, admobId).c(new com.google.android.gms.ads.nativead.a_2.c_2() {
            @Override
            public void a(com.google.android.gms.ads.nativead.a_2 nativeAd) {
                template.setNativeAd(nativeAd);
            }
        }).e(new g2.b_2() {
            @Override
            public void n(k_2 loadError) {
                NativeAd nativeAd = new NativeAd(context, facebookId);
                nativeAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        template.setNativeAd(nativeAd);
                    }
                });
                nativeAd.loadAd();
            }
        }).g(new u2.b_2.a_2().a()).a().a(new e_2.a_2().c());
    }

    public void loadInterstitialAd(String admobId, String facebookId) {
        InterstitialAd.load(context, admobId, new e_2.a_2().c(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new g2.j_2() {
                    @Override
                    public void b() {
                        activity.finish();
                    }

                    @Override
                    public void c(g2.a_2 adError) {
                        activity.finish();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(k_2 loadAdError) {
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

/*
 * Runs app-wide ad logic. At process start it preloads an AppBrain interstitial that reloads
 * itself each time it finishes. It then registers for process lifecycle events and activity
 * callbacks, and loads an app-open ad. The activity callbacks keep currentActivity pointing at the
 * latest started or resumed screen, which is where the app-open ad is shown. Each time the process
 * returns to the foreground, onResume reads resume_check (written by MainActivity), ad_value and a
 * rolling counter to decide whether to show the ad. An app-open ad older than an hour counts as
 * unavailable.
 */
package com.fr.playstorestop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.fr.stopapp.autoupdateplaystroe.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class Myapplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    SharedPreferences prefs;
    boolean adEnabled;
    int adValue = 0;
    int resumeCheck;
    SharedPreferences.Editor editor;
    String adUnitId = null;
    int limitValue = 1;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private InterstitialBuilder appBrain;

    /**
     * This flag is static and is set only by the full-screen callbacks. It blocks a second show
     * while an ad is on screen.
     */
    private static boolean isShowingAd = false;

    private Activity currentActivity;

    /**
     * Wall-clock milliseconds of the last successful load; 0 until then.
     */
    private long loadTime = 0;

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Checks whether the ad was loaded less than the given number of hours ago.
     */
    private boolean isAdFresh(long numHours) {
        // With numHours 1 the limit is 3,600,000 ms. An ad loaded 59 minutes ago is fresh; one
        // loaded 61 minutes ago is not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        return (dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours));
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate runs, so classes in secondary dex files can be loaded once
        // application code starts.
        androidx.multidex.MultiDex.install(this);
    }

    public void loadAd() {

        // A fresh ad is kept instead of requesting another. A stale one falls through and is
        // replaced when the new load finishes.
        if (isAdAvailable()) {
            return;
        }

        // Only success is handled. No retry is scheduled on failure; the next showAdIfAvailable
        // call that finds no usable ad starts another load.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                super.onAdLoaded(ad);
            }
        };
        AppOpenAd.load(this, adUnitId, createAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh(1);
    }


    public void showAdIfAvailable() {


        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // An app-open ad is shown once. Dismissal clears it, releases the flag
                            // and starts loading the next one.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);


        } else {
            // When no ad can be shown, a load is started so that one may be ready for the next
            // foreground.
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Started and resumed both update this reference, so the ad attaches to whichever screen
        // is in front.
        currentActivity = activity;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("your_prefs", MODE_PRIVATE);
        adUnitId = getString(R.string.admobe_app_open);
        // The done callback preloads the next interstitial whenever one finishes, so one stays
        // ready.
        appBrain = InterstitialBuilder.create().setAdId(AdId.j).setOnDoneCallback(new Runnable() {
            @Override
            public void run() {
                appBrain.preload(getApplicationContext());
            }
        }).preload(this);

        // Process-wide events reach onResume, onDestroy and oncreate through
        // Myapplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        loadAd();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Clears resume_check when the process lifecycle reports destruction.
        editor = prefs.edit();
        editor.putInt("resume_check", 0);
        editor.apply();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // The defaults are resume_check 0 and ad_value 5. adEnabled is false only when ad_value is
        // exactly 10.
        resumeCheck = prefs.getInt("resume_check", 0);
        adValue = prefs.getInt("ad_value", 5);
        adEnabled = (adValue != 10);

        limitValue = prefs.getInt("limit_value1", 0);

        // The stored counter is written back plus one on each foreground, and the ad is considered
        // on counts 1 and 3. Trace from empty: read 0 (store 1), read 1 (may show, store 2), read
        // 2 (store 3), read 3 (may show, store 4), read 4 (reset to 0, store 1). After that it
        // cycles 1 to 4, so the ad is considered on two of every four foregrounds.
        switch (limitValue) {
            case 0:
                break;

            case 1:
            case 3:
                // The non-short-circuit & evaluates both sides. The ad needs ads enabled and
                // MainActivity's marker set to 1.
                if (adEnabled & resumeCheck == 1) {
                    showAdIfAvailable();
                }
                break;
            default:
                if (limitValue > 3) {
                    limitValue = 0;
                }
                break;

        }


        // Uses the editor created in oncreate, which the process lifecycle delivers before
        // ON_RESUME.
        editor.putInt("limit_value1", limitValue + 1);
        editor.apply();


        Log.d("MyApp", "App in foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void oncreate() {
        // Resets resume_check at process creation, so a value left by an earlier run cannot enable
        // the app-open ad before MainActivity sets it again.
        editor = prefs.edit();

        editor.putInt("resume_check", 0);
        editor.apply();
    }

}

/*
 * An activity whose layout and ad unit string resources come from constructor arguments, so a
 * subclass reuses the whole screen by passing other resource ids. onCreate wires four buttons to
 * one click handler that opens the Play Store web address, builds an AdManager and starts its
 * native and interstitial loads, then enables the action bar's up arrow. Back and the up arrow
 * both go through the AdManager, which decides when the activity finishes.
 */
package com.fr.playstorestop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fr.stopapp.autoupdateplaystroe.R;

/**
 * Steps to let the Play Store update apps by itself, each with a button that opens the Play Store.
 * AutoVideoUpdate is the same screen with its own layout and ads.
 */
public class AutoUpdateApp extends AppCompatActivity implements View.OnClickListener {
    AdManager adManager;
    /**
     * Resource ids, not strings; getString resolves them to ad unit strings only in onCreate,
     * after the activity has its resources.
     */
    private final int layout, nativeAdId, facebookNativeAdId, interstitialAdId, facebookInterstitialAdId;

    public AutoUpdateApp() {
        this(R.layout.activity_auto_update_app, R.string.admobe_native_ad_auto_app, R.string.facebook_native_ad_auto_app,
                R.string.admobe_intertesial_ad_auto_app, R.string.facebook_ad_auto_app_int);
    }

    AutoUpdateApp(int layout, int nativeAdId, int facebookNativeAdId, int interstitialAdId, int facebookInterstitialAdId) {
        this.layout = layout;
        this.nativeAdId = nativeAdId;
        this.facebookNativeAdId = facebookNativeAdId;
        this.interstitialAdId = interstitialAdId;
        this.facebookInterstitialAdId = facebookInterstitialAdId;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so finishing depends entirely on AdManager; adManager is null until
        // onCreate has run.
        adManager.handleBackPressed();
    }

    @Override
    public void onClick(View v) {
        // All four buttons open the same address; an ActivityNotFoundException or
        // NullPointerException is swallowed, so the tap then simply does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store")));
        } catch (ActivityNotFoundException | NullPointerException ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        Button oneButton = findViewById(R.id.oneButton);
        oneButton.setOnClickListener(this);
        Button twoButton = findViewById(R.id.twoButton);
        twoButton.setOnClickListener(this);
        Button threeButton = findViewById(R.id.threeButton);
        threeButton.setOnClickListener(this);
        Button forthButton = findViewById(R.id.forthButton);
        forthButton.setOnClickListener(this);

        adManager = new AdManager(this, this);
        adManager.loadNativeAd(getString(nativeAdId), getString(facebookNativeAdId));
        adManager.loadInterstitialAd(getString(interstitialAdId), getString(facebookInterstitialAdId));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the back path, so it too may show the interstitial before the
            // screen closes.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

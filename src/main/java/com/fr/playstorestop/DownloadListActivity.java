/*
 * Shows a menu of download targets and opens the PlayStoreDownload screen for the one the user
 * taps. Each of the five target layouts starts PlayStoreDownload with a "download" extra, and that
 * extra selects the header and content shown there. onCreate sets up a TrackerHelper and an
 * AdHelper, loads a banner and an interstitial, and enables the action bar's up arrow. A separate
 * ad container opens a store listing through an ACTION_VIEW intent. Both the system back press and
 * the up arrow (routed through onOptionsItemSelected) show the interstitial and then pass control
 * to the tracker.
 */
package com.fr.playstorestop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import tracker.TrackerHelper;

public class DownloadListActivity extends AppCompatActivity {
    LinearLayout androidButton,amazonFireButton,tabletButton,chromebookButton,apkButton;
    String keyword = "facebook ads";

    AdHelper adHelper;
    TrackerHelper trackerHelper;

    /**
     * super.onBackPressed is not called, so closing the activity is left to
     * TrackerHelper.handleBackPress. The interstitial is requested before that call.
     */
    @Override
    public void onBackPressed() {
        adHelper.showInterstitialAd();
        trackerHelper.handleBackPress();
    }

    HashMap cache;

    public DownloadListActivity() {
        cache= new HashMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        // trackerHelper must exist before any back press, because onBackPressed dereferences it
        // without a null check.
        trackerHelper = new TrackerHelper(this, this);
        androidButton = findViewById(R.id.android_layout);
        amazonFireButton = findViewById(R.id.amazon_fire_layout);
        tabletButton = findViewById(R.id.tablet_layout);
        chromebookButton = findViewById(R.id.chromebook_layout);
        apkButton = findViewById(R.id.apk_layout);

        // The AdHelper is created after setContentView. The interstitial is loaded here so that
        // onBackPressed has one to show.
        adHelper = new AdHelper(this, this);
        adHelper.loadBannerAd(getString(R.string.list_banner_id));
        adHelper.loadInterstitialAd(getString(R.string.list_interstitial_id));


            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);

            }


        RelativeLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // ACTION_VIEW with an https URI lets the system choose a handler. If no app can open it,
        // the catch absorbs the failure and the tap does nothing.
        nativeAdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.playservicesupdate"));
                    startActivity(playStoreIntent);
                } catch (Exception exception) {

                }
            }
        });


        chromebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent downloadListIntent = new Intent(DownloadListActivity.this, PlayStoreDownload.class);
                    // This value must match a case in PlayStoreDownload.getContentForDownload. It
                    // does match one, which selects header style "3" and its own content.
                    downloadListIntent.putExtra("download", "google-play-store-for-chromebook");
                    startActivity(downloadListIntent);
                } catch (Exception exception) {

                }
            }
        });

        androidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent downloadListIntent = new Intent(DownloadListActivity.this, PlayStoreDownload.class);
                    // This key matches no case in getContentForDownload. It falls to the default:
                    // header style "0", the "Common Google Play Store" title and the common-errors
                    // content.
                    downloadListIntent.putExtra("download", "google-play-store-download-for-android");
                    startActivity(downloadListIntent);
                } catch (Exception exception) {

                }
            }
        });

        amazonFireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent downloadListIntent = new Intent(DownloadListActivity.this, PlayStoreDownload.class);
                    // This key matches a named case in getContentForDownload, which gives header
                    // style "3" and tablet-specific content.
                    downloadListIntent.putExtra("download", "google-play-store-on-amazon-fire-tablet");
                    startActivity(downloadListIntent);
                } catch (Exception exception) {

                }
            }
        });

        tabletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent downloadListIntent = new Intent(DownloadListActivity.this, PlayStoreDownload.class);
                    // Like the android key, this key has no case of its own in
                    // getContentForDownload and gets the default header and common-errors content.
                    downloadListIntent.putExtra("download", "google-play-store-download-for-tablet");
                    startActivity(downloadListIntent);
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });

        apkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent downloadListIntent = new Intent(DownloadListActivity.this, PlayStoreDownload.class);
                    // This key also reaches the default branch of getContentForDownload.
                    downloadListIntent.putExtra("download", "google-play-store-download-for-apk");
                    startActivity(downloadListIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The up arrow is routed through onBackPressed, so it shows the interstitial and calls the
        // tracker exactly like the system back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

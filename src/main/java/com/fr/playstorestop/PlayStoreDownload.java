/*
 * Shows locally built HTML in a WebView below a header view. onCreate reads the "download" extra,
 * and getContentForDownload maps it to a header style, caption and HTML from SolutionProvider.
 * loadPage renders that HTML when Wi-Fi or mobile data is connected. Otherwise it shows an error
 * layout whose retry button calls loadPage again. A missing extra falls back to the
 * country-or-region key. Back and the up arrow both go through onBackPressed, which finishes the
 * activity and requests an interstitial.
 */
package com.fr.playstorestop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class PlayStoreDownload extends AppCompatActivity {
    AdHelper adHelper;
    android.webkit.WebView webView;
    PlayStoreDownloadImage downloadImage;
    Button retryButton;
    RelativeLayout errorLayout;
    String htmlContent;
    SolutionProvider solutionProvider;


    /**
     * Needs htmlContent to be set first. The HTML is local, but it is still shown only while a
     * network is connected. If the ConnectivityManager is null, nothing changes.
     */
    public void loadPage() {

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mGpsr = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mWifi != null && mWifi.isConnected()) {
                    try {
                        // A null base URL makes the page use about:blank as its base, so relative
                        // links in the HTML do not resolve against any site.
                        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } else if (mGpsr != null && mGpsr.isConnected()) {
                    try {
                        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } else {
                    webView.setVisibility(View.GONE);
                    downloadImage.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    // The return skips the reset below, so the error layout stays visible until a
                    // later successful call.
                    return;
                }
                // Reached from either connected branch. It restores the views that an earlier
                // failed attempt hid.
                webView.setVisibility(View.VISIBLE);
                downloadImage.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
            }
    }
    /**
     * Sets the header as a side effect and returns the HTML. Keys that return early keep their own
     * header and never call setTitle. "common-…" and unknown keys fall through to the shared title
     * and the common-errors content. For example, "google-play-store-download-for-android" gets
     * style "0", that caption, the title "Common Google Play Store" and getCommonErrorsContent. A
     * null key throws from the switch, which is why onCreate checks for null.
     */
    public String getContentForDownload(String download) {
        switch (download) {
            case "google-play-store-for-chromebook": {
                downloadImage.setIconAndText("3", "ChromeBook");
                return solutionProvider.getChromebookContent();
            }
            case "download-google-play-store-for-samsung": {
                downloadImage.setIconAndText("1", "Samsung");
                return solutionProvider.getSamsungContent();
            }
            case "how-to-download-google-play-on-apple-devices-ios-mac": {
                String content = solutionProvider.getAppleDevicesContent();
                downloadImage.setIconAndText("4", "Apple Device(Mac,Os)");
                return content;
            }
            case "google-play-store-on-amazon-fire-tablet": {
                downloadImage.setIconAndText("3", "Amazon fire tablet");
                return solutionProvider.getAmazonFireTabletContent();
            }
            case "download-google-play-store-for-blackberry": {
                downloadImage.setIconAndText("2", "Blackberry");
                return solutionProvider.getBlackberryContent();
            }
            case "google-play-store-for-archos": {
                downloadImage.setIconAndText("1", "Archos");
                return solutionProvider.getArchosContent();
            }
            case "google-play-store-download-for-windows": {
                downloadImage.setIconAndText("2", "Windows");
                return solutionProvider.getWindowsContent();
            }
            // The only early-return case that also sets a title. onCreate uses this key when no
            // extra arrives.
            case "how-to-change-the-country-or-region-in-google-play-store": {
                String content = solutionProvider.getCountryRegionContent();
                downloadImage.setIconAndText("0", "Country Or Region in google play store");
                downloadImage.setTitle("How to change the");
                return content;
            }
            case "common-google-play-store-error-codes-and-solutions": {
                downloadImage.setIconAndText("1", "Error code and Solution");
                // break rather than return, so this key shares the fallback title and content
                // below.
                break;
            }
            default:
                downloadImage.setIconAndText("0", "Error code and Solution");
        }
        // Any other page falls back to the common error codes content
        downloadImage.setTitle("Common Google Play Store");
        return solutionProvider.getCommonErrorsContent();
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity first; the interstitial request follows.
        super.onBackPressed();
        adHelper.showInterstitialAd();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_store_download);

       webView = findViewById(R.id.download_web_view);
        downloadImage = findViewById(R.id.download_image);
        errorLayout = findViewById(R.id.error_layout);
        retryButton = findViewById(R.id.download_retry_button);
        adHelper = new AdHelper(this, this);
        adHelper.loadInterstitialAd(getString(R.string.page_interstitial_id));
       androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        solutionProvider = new SolutionProvider();
        try {
            webView.getSettings().setJavaScriptEnabled(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The raw key, hyphens included, becomes the action bar title. When the extra is missing
        // the title is left unchanged.
        String download = getIntent().getStringExtra("download");
        if (download != null) {
            htmlContent = getContentForDownload(download);
            if (actionBar != null) {
                actionBar.setTitle(download);
            }
        } else
            htmlContent = getContentForDownload("how-to-change-the-country-or-region-in-google-play-store");

        // Runs only after htmlContent is assigned, because loadPage renders that field.
        loadPage();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

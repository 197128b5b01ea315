/*
 * Shows a screen with four buttons that share one click handler opening the store's web front
 * page, plus a panel that opens one app's store listing. An AdManager created in onCreate loads
 * this screen's native ad and interstitial. Both the back key and the action bar's up arrow hand
 * control to AdManager.handleBackPressed instead of closing the screen directly.
 */
package com.fr.playstorestop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fr.stopapp.autoupdateplaystroe.R;

public class OrignalVersion extends AppCompatActivity implements View.OnClickListener {
     /**
      * Set in onCreate. onBackPressed dereferences it, so no back press may arrive before that
      * assignment.
      */
     AdManager adManager;

    @Override
    public void onBackPressed() {
        adManager.handleBackPressed();
    }

    /**
     * One handler serves all four buttons and ignores which view was tapped. A missing viewer app
     * is swallowed instead of crashing the screen.
     */
    @Override
    public void onClick(View v) {
        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store")));
        } catch (ActivityNotFoundException | NullPointerException ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orignal_version);
        Button oneButton = findViewById(R.id.oneButton);
        oneButton.setOnClickListener(this);
        Button twoButton = findViewById(R.id.twoButton);
        twoButton.setOnClickListener(this);
        Button threeButton = findViewById(R.id.threeButton);
        threeButton.setOnClickListener(this);
        Button forthButton = findViewById(R.id.forthButton);
        forthButton.setOnClickListener(this);


         // Assigned after the buttons are wired. The same instance later handles every back and up
         // press.
         adManager = new AdManager(this, this);
        adManager.loadNativeAd(getString(R.string.admobe_native_ad_orignal), getString(R.string.facebook_native_ad_orignal));
        adManager.loadInterstitialAd(getString(R.string.admobe_intertesial_ad_orignal), getString(R.string.facebook_ad_orignal_int));


        RelativeLayout downloadOtherLL = findViewById(R.id.download_other_ll);
        downloadOtherLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.frdeveloper.help.update.playstore.playservices")));
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }
        });


        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);


    }

    /**
     * Up-arrow taps go through onBackPressed, so they follow the same AdManager path as the back
     * key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

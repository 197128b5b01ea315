/*
 * Presents a menu screen. Three panels start the AutoUpdateApp, AutoVideoUpdate and
 * LatestUpdatePlayStore screens, and a fourth opens a store listing in an external viewer. On
 * creation it builds an AdManager and loads a native ad and an interstitial with this screen's ad
 * unit ids. Both the back key and the action bar's up arrow go to AdManager.handleBackPressed.
 * Taps here start screens directly, with no interstitial shown on navigation.
 */
package com.fr.playstorestop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fr.stopapp.autoupdateplaystroe.R;

public class OptionActivity extends AppCompatActivity {
     /**
      * Must be assigned in onCreate before any back press, since onBackPressed calls through it.
      */
     AdManager adManager;
    LinearLayout downloadAppLayout;
    LinearLayout downloadVideoLayout;
    LinearLayout updatePlayStoreLayout;

    @Override
    public void onBackPressed() {
        adManager.handleBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        downloadAppLayout = findViewById(R.id.update_app_ll);
        downloadVideoLayout = findViewById(R.id.update_video_ll);

        // The id matches the one MainActivity looks up in its own layout, but in this screen the
        // panel leads to LatestUpdatePlayStore.
        updatePlayStoreLayout = findViewById(R.id.update_playstore_ll);


        adManager = new AdManager(this, this);
        adManager.loadNativeAd(getString(R.string.admobe_native_ad_option), getString(R.string.facebook_native_ad_option));
        adManager.loadInterstitialAd(getString(R.string.admobe_intertesialad_option), getString(R.string.facebook_ad_option_int));

        // Enables the up arrow, whose press onOptionsItemSelected turns into onBackPressed.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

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

        downloadAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Starting an activity not declared to the system throws
                    // ActivityNotFoundException. The catch turns that into a silent no-op.
                    startActivity(new Intent(OptionActivity.this, AutoUpdateApp.class));
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        downloadVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(OptionActivity.this, AutoVideoUpdate.class));
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        updatePlayStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(OptionActivity.this, LatestUpdatePlayStore.class));
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });


    }

    /**
     * The home id is the up arrow. All other items fall through to the default handling.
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

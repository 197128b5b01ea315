/*
 * Acts as the hub screen. It reads the install time, last update time and version name of the
 * com.android.vending package and shows them as formatted text. It also turns a set of panels into
 * links to store pages, the system app-details screen, and the OptionActivity,
 * LatestUpdatePlayStore and OrignalVersion screens. An InterstitialManager is prepared in
 * onCreate, and each in-app navigation tap shows its interstitial after starting the target. A
 * separately loaded native ad is kept in nativeAd and displayed inside the exit dialog built by
 * onBackPressed. The preference resume_check is set to 1 here and to 0 on confirmed exit, and
 * Myapplication reads it to decide on the app-open ad.
 */
package com.fr.playstorestop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fr.stopapp.autoupdateplaystroe.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity  {
    LinearLayout latestUpdateLayout, originalLayout, downloaderLayout;
    TextView nameText, installedText;
    TextView lastUpdatedText;
    /**
     * Both times stay 0 if the package lookup fails, and a Date of 0 formats as the start of the
     * epoch in local time rather than throwing.
     */
    long firstInstallTime;
    long lastUpdateTime;
    LinearLayout updateLayout;
    /**
     * Stays null when the lookup fails; string concatenation then prints the word null in the
     * version label.
     */
    String versionName;
    LinearLayout moreDetailLayout;
    LinearLayout helpLayout;
    String logTag = "facebook ads";
    /**
     * Holds the most recently loaded exit-dialog ad. It is null until a load succeeds, and null
     * again after the dialog's negative button destroys it and starts a new load.
     */
    NativeAd nativeAd;
    /**
     * This is the same preferences file that Myapplication reads. editor is reassigned each time a
     * value is written.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AdManager adManager = new AdManager(this, this);
        adManager.loadNativeAd(getString(R.string.admobe_native_main), getString(R.string.facebook_native_main));
         Intent intent = getIntent();
        InterstitialManager interstitialManager = new InterstitialManager(MainActivity.this, this);
        // The comparison tests for equality with FLAG_ACTIVITY_NEW_TASK. An intent carrying that
        // flag plus any other flag still loads the interstitial; only one whose flags are exactly
        // NEW_TASK skips it.
        if (intent.getFlags() != Intent.FLAG_ACTIVITY_NEW_TASK) {
             interstitialManager.loadInterstitial(getString(R.string.facebook_ad_main_int));
        }
         prefs = getSharedPreferences("your_prefs", MODE_PRIVATE);
        editor = prefs.edit();
        // Marks that the main screen has been created. Myapplication.onResume considers the
        // app-open ad only while this value is 1, and the exit button writes 0.
        editor.putInt("resume_check", 1);
        editor.apply();
        RelativeLayout downloadOtherLL = findViewById(R.id.download_other_ll);
        downloadOtherLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fr.softwareupdate.softwareupgrade")));
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        installedText = findViewById(R.id.playstore_installed_tv);
        nameText = findViewById(R.id.playstore_name_tv);
        lastUpdatedText = findViewById(R.id.playstore_lastupdated_tv);
        moreDetailLayout = findViewById(R.id.moredetail_playstore_ll);
        helpLayout = findViewById(R.id.help_playstore_ll);
        originalLayout = findViewById(R.id.orignal_playstore_ll);
        latestUpdateLayout = findViewById(R.id.latest_update_ll);
        downloaderLayout = findViewById(R.id.download_downloader);
        // The exit ad starts loading early, so it may be ready by the time the user presses back.
        loadExitNativeAd();
        downloaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Play+Fr+Store+Tools+%26+Update+Services")));
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        // Update Option
        updateLayout = findViewById(R.id.update_playstore_ll);

        // Looks up the same package three times. If it is absent, NameNotFoundException leaves the
        // fields at 0 and null, and the screen still renders.
        try {
            firstInstallTime = this.getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0).firstInstallTime;
            lastUpdateTime = this.getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0).lastUpdateTime;
            versionName = this.getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The pattern gives a short weekday, a short month name, an unpadded day and a four-digit
        // year. Names follow the device's default locale.
        SimpleDateFormat formate = new SimpleDateFormat("EEE, MMM d, yyyy");
        Date date = new Date(firstInstallTime);
        Date date2 = new Date(lastUpdateTime);

        // Runtime failures from resource lookup or formatting are swallowed. Any label not yet set
        // keeps the text the layout gave it.
        try {
            nameText.setText(getString(R.string.version_activity_tv) + ":" + versionName);
            installedText.setText(getString(R.string.installed_activity_tv) + ":" + formate.format(date));
            lastUpdatedText.setText(getString(R.string.update_activity_tv) + ":" + formate.format(date2));
        } catch (RuntimeException ignored) {

        }

        //More Detail
        moreDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the system settings page for the store app rather than a web page. The
                // package: URI selects which app's details are shown.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.android.vending"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        //Update

        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The interstitial is shown only if startActivity returns without throwing. If
                    // the start fails, the catch skips the ad as well.
                    startActivity(new Intent(MainActivity.this, OptionActivity.class));
                    interstitialManager.showInterstitial();
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        latestUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(MainActivity.this, LatestUpdatePlayStore.class));
                    interstitialManager.showInterstitial();
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });

        originalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(MainActivity.this, OrignalVersion.class));
                    interstitialManager.showInterstitial();
                } catch (ActivityNotFoundException | NullPointerException ignored) {

                }
            }
        });
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the help pages in an external viewer. If nothing can handle the
                    // intent, the exception is ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/?hl=en#topic=3364260")));
                } catch (ActivityNotFoundException ignored) {

                }

            }
        });


    }

    /**
     * Loads the native ad shown in the exit dialog.
     */
    private void loadExitNativeAd() {
        // Each call builds a new loader with the back-button ad unit id. The result arrives later
        // on a callback, so nativeAd stays null, and the exit dialog shows no ad, until a load
        // succeeds.
        new AdLoader.Builder(MainActivity.this, getString(R.string.admobe_native_back)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd loadedAd) {

                Log.d(logTag, "Native Ad Loaded");
                // The callback can arrive after the activity has been destroyed. The ad is then
                // released at once instead of being stored where nothing will show it.
                if (isDestroyed()) {
                    loadedAd.destroy();
                    Log.d(logTag, "Native Ad Destroyed");
                    return;
                }
                nativeAd = loadedAd;
            }
        }).withAdListener(new AdListener() {
                   @Override
                   public void onAdFailedToLoad(LoadAdError loadError) {
                       // No retry is started here. A new attempt happens only when the user
                       // cancels the exit dialog.
                       Log.d(logTag, "Native Ad Failed To Load");
                   }
               }
        ).withNativeAdOptions(
                new NativeAdOptions.Builder().build()
        ).build().loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onBackPressed() {

        // Every back press builds a fresh dialog from exit_layout instead of leaving the screen.
        // The ad view starts hidden and becomes visible only if an ad is already loaded.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.exit_layout, null);
        Button exitButtonPos = dialogView.findViewById(R.id.id_exit_pos_btm);
        Button exitButtonNeg = dialogView.findViewById(R.id.id_exit_neg_btm);
        TextView exitTextView = dialogView.findViewById(R.id.id_exit_title);
        TextView exitMsgTextView = dialogView.findViewById(R.id.id_exit_message);
        TemplateView template = dialogView.findViewById(R.id.my_template);
        template.setVisibility(View.GONE);
        // Only a loaded ad is attached. The same NativeAd object is reused across dialogs until
        // the negative button destroys it.
        if (nativeAd != null) {
            NativeAdStyle v = new NativeAdStyle.NativeAdStyleBuilder()
                    .build();
            template.setStyles(v);
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(nativeAd);
        }
        exitTextView.setText("Exit");
        exitMsgTextView.setText("Do you want to exit?");

        builder.setView(dialogView);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Tapping outside the dialog does not dismiss it, so the two buttons are the intended way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        // Sends the user to the home screen and writes resume_check 0, so Myapplication's resume
        // check no longer passes. It then finishes the activity and ends the process.
        exitButtonPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                editor = prefs.edit();
                editor.putInt("resume_check", 0);
                editor.apply();
                finish();
                System.exit(0);


            }
        });

        exitButtonNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Destroys the ad that was just displayed and starts loading a fresh one, so the
                // next exit dialog gets a new ad.
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
                loadExitNativeAd();
                dialog.cancel();

            }
        });

    }
}

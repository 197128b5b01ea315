/*
 * Reuses AutoUpdateApp unchanged except for the video screen's layout and its own AdMob and
 * Facebook native and interstitial ad unit resources, which are passed to the superclass
 * constructor.
 */
package com.fr.playstorestop;

import com.fr.stopapp.autoupdateplaystroe.R;

/**
 * Steps to choose when the Play Store plays videos, each with a button that opens the Play Store.
 */
public class AutoVideoUpdate extends AutoUpdateApp {
    public AutoVideoUpdate() {
        super(R.layout.activity_auto_video_update, R.string.admobe_native_ad_auto_video, R.string.facebook_native_ad_auto_video,
                R.string.admobe_intertesial_ad_auto_video, R.string.facebook_ad_auto_video_int);
    }
}

// Stand-in for Facebook Audience Network (not served): what every ad reports of its load.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}

// Stand-in for AppBrain (not served): AdId, the ad-id values of its interstitials.
package com.appbrain;

public final class AdId {
    public static final AdId j = new AdId();
}

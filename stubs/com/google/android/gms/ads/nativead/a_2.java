// Stand-in for Google Mobile Ads (not served): NativeAd and its loaded-listener. a() is destroy;
// the stand-in holds nothing to free.
package com.google.android.gms.ads.nativead;

public class a_2 {
    public void a() {
    }

    public interface c_2 {
        void a(a_2 nativeAd);
    }
}

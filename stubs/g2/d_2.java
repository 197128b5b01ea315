// Stand-in for Google Mobile Ads (not served): AdLoader for native ads and its builder. A request
// for a non-empty ad unit id fills, an empty one fails; the answer comes on the main thread.
package g2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.a_2.c_2;

public class d_2 {
    private final String adUnitId;
    private final c_2 onNativeAdLoaded;
    private final b_2 adListener;

    private d_2(a_2 builder) {
        adUnitId = builder.adUnitId;
        onNativeAdLoaded = builder.onNativeAdLoaded;
        adListener = builder.adListener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!adUnitId.isEmpty()) {
                onNativeAdLoaded.a(new com.google.android.gms.ads.nativead.a_2());
            } else if (adListener != null) {
                adListener.n(new k_2());
            }
        });
    }

    public static class a_2 {
        private final String adUnitId;
        private c_2 onNativeAdLoaded;
        private b_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 c(c_2 onNativeAdLoaded) {
            this.onNativeAdLoaded = onNativeAdLoaded;
            return this;
        }

        public a_2 e(b_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public a_2 g(u2.b_2 options) {
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}

// Stand-in for Google Mobile Ads (not served): AppOpenAd. A request for a non-empty ad unit id
// fills on the main thread; showing reports shown, then dismissed.
package i2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g2.e_2;
import g2.j_2;

public class a_2 {
    private j_2 fullScreenContentCallback;

    public static void a(Context context, String adUnitId, e_2 request, int orientation, a_3 loadCallback) {
        if (!adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
        }
    }

    public void b(j_2 fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            fullScreenContentCallback.e();
            fullScreenContentCallback.b();
        });
    }

    public abstract static class a_3 {
        public void b(a_2 appOpenAd) {
        }
    }
}

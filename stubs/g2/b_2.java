// Stand-in for Google Mobile Ads (not served): AdListener; n is "failed to load".
package g2;

public abstract class b_2 {
    public void n(k_2 loadAdError) {
    }
}

// Stand-in for AppBrain (not served): AdId, the ad-id values of its interstitials.
package q1;

public final class a_2 {
    public static final a_2 j = new a_2();
}

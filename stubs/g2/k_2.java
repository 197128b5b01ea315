// Stand-in for Google Mobile Ads (not served): LoadAdError, given when a request has no ad unit id.
package g2;

public class k_2 extends a_2 {
}

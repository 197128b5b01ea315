// Stand-in for Google Mobile Ads (not served): AdError.
package g2;

public class a_2 {
}

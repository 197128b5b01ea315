// Stand-in for Google Mobile Ads (not served): FullScreenContentCallback; b dismissed, c failed to
// show, e shown.
package g2;

public abstract class j_2 {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}

// Stand-in for Google Mobile Ads (not served): AdRequest, made by its builder.
package g2;

public class e_2 {
    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}

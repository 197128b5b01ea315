// Stand-in for Google Mobile Ads (not served): NativeAdOptions, made by its builder.
package u2;

public class b_2 {
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}

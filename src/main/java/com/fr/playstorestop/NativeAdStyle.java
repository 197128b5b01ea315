/*
 * Holds no settings; build returns a new empty instance each time, which TemplateView.setStyles
 * stores.
 */
package com.fr.playstorestop;

/**
 * Look of a TemplateView's native ad; the builder gives the default look.
 */
public class NativeAdStyle {
    public static class NativeAdStyleBuilder {
        public NativeAdStyle build() {
            return new NativeAdStyle();
        }
    }
}

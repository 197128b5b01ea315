/*
 * A FrameLayout that stores an optional NativeAdStyle and becomes visible when an AdMob or a
 * Facebook native ad is handed to it; both overloads change only the visibility.
 */
package com.fr.playstorestop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Place of a native ad in a layout: hidden until an ad is set.
 */
public class TemplateView extends FrameLayout {
    NativeAdStyle styles;

    public TemplateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setStyles(NativeAdStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        setVisibility(VISIBLE);
    }

    public void setNativeAd(com.facebook.ads.NativeAd nativeAd) {
        setVisibility(VISIBLE);
    }
}

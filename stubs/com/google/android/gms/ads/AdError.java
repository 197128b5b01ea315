// Stand-in for Google Mobile Ads (not served): AdError.
package com.google.android.gms.ads;

public class AdError {
}

// Stand-in for Google Mobile Ads (not served): LoadAdError, given when a request has no ad unit id.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

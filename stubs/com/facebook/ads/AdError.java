// Stand-in for Facebook Audience Network (not served): given when a placement id is empty.
package com.facebook.ads;

public class AdError {
}

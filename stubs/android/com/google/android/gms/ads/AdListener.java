/*
 * Stand-in for Google Mobile Ads' AdListener (not the real SDK): callbacks an ad may call; the
 * stand-in ads never load, so none is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}

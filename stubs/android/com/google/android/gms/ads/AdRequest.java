/*
 * Stand-in for Google Mobile Ads' AdRequest (not the real SDK, which no registry here serves):
 * a plain request object; the stand-in ads load nothing for it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

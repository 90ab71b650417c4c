/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here): built and handed to
 * AdView, carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

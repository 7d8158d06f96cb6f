// Stand-in for Mobile Ads' AdRequest, not the real ad service: just what this app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

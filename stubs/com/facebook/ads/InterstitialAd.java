// Stand-in for Audience Network's InterstitialAd, not the real ad service: no network and no ad;
// it loads once Audience Network is initialized and reports to its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!AudienceNetworkAds.initialized) {
            listener.onError(this, new AdError("Audience Network is not initialized"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}

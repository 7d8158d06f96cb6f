// Stand-in for Audience Network's AudienceNetworkAds, not the real ad service: it only records
// that the SDK was initialized.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}

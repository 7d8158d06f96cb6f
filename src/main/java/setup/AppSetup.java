package setup;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Sets up the ad SDK that the screens use, before any screen starts.
 */
public final class AppSetup {

    public static void install(Application application) {
        AudienceNetworkAds.initialize(application);
    }
}

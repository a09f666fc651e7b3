package manager;

import ads.AppLovinInterstitialManager;

/**
 * The one instance behind the three reset actions. reset is the call that the other interstitial
 * dismiss callbacks make: it shows a loaded AppLovin interstitial, or at once runs and clears its
 * close callback when none is loaded.
 */
public final class AppManager {

    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Despite its name, reset changes nothing here; it only asks the AppLovin manager to show its
     * interstitial.
     */
    public void reset() {
        AppLovinInterstitialManager.Companion.getInstance().showAd();
    }
}

package app.mms.ui;

import ads.AdMobInterstitialManager;

/**
 * Posted by the result screen right after it showed the AdMob interstitial: loads the next one,
 * for the interstitial that the back key shows there.
 */
public final class MainThreadTasks implements Runnable {

    /**
     * Holds no state, so the one instance can be posted every time.
     */
    public static final MainThreadTasks INSTANCE = new MainThreadTasks();

    private MainThreadTasks() {
    }

    @Override
    public void run() {
        AdMobInterstitialManager.Companion.getInstance().loadAd();
    }
}

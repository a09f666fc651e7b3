package ads

import com.bridara.adata.Open
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Load result of the splash's app open ad: a loaded ad is kept in open. Either way the load is
 * over, and loadCallback runs once and is cleared.
 */
class AppOpenAdLoadCallback(private val open: Open) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * onAdLoaded and onAdFailedToLoad both end the load the same way; only a loaded ad is kept in
     * open.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        open.appOpenAd = ad
        open.isLoading = false
        open.loadCallback?.invoke()
        // This runs after invoke, so a loadCallback set from inside the callback is cleared too.
        open.loadCallback = null
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        open.isLoading = false
        open.loadCallback?.invoke()
        open.loadCallback = null
    }
}

package ads

import com.bridara.adata.Open
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Set by the splash before it shows the app open ad. When the ad is dismissed or fails to show,
 * the ad is used up, and the splash continues through retryCallback once.
 */
class AppOpenFullScreenCallback(private val open: Open) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        open.appOpenAd = null
        open.isShowingAd = false
        // The ad and showing flag are reset first, so retryCallback sees no ad and nothing
        // showing.
        open.retryCallback?.invoke()
        open.retryCallback = null
    }

    /**
     * A failed show is handled exactly like a dismissal.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        open.appOpenAd = null
        open.isShowingAd = false
        open.retryCallback?.invoke()
        open.retryCallback = null
    }
}

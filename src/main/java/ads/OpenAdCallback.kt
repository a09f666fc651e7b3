package ads

import com.bridara.adata.Open
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Set by Open before it shows the app open ad on a return to the foreground. When the ad is
 * dismissed or fails to show, the ad is used up and no ad is showing any more.
 */
class OpenAdCallback(private val open: Open) : FullScreenContentCallback() {
    /**
     * Nothing else is run here, unlike the splash's callback; the ad is only marked used up.
     */
    override fun onAdDismissedFullScreenContent() {
        open.isShowingAd = false
        open.appOpenAd = null
    }

    /**
     * A failed show ends the same way as a dismissal.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        open.isShowingAd = false
        open.appOpenAd = null
    }
}

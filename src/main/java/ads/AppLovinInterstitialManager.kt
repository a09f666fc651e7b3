package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.bridara.uicode.AppContext

class AppLovinInterstitialManager {
    companion object {
        val instance: AppLovinInterstitialManager by lazy { AppLovinInterstitialManager() }
    }

    /**
     * Holds each interstitial whose load succeeded until showAd takes one of them, at random.
     */
    private val loadedAds = mutableListOf<MaxInterstitialAd>()
    private var isLoading = false
    var onAdClosed: (() -> Unit)? = null

    /**
     * At most one load runs at a time. Nothing happens when ads are disabled in AppContext.
     */
    fun loadAd(activity: Activity) {
        if (!AppContext.getInstance().enabled) return
        // Do not load if an ad has already been loaded and is ready to be shown.
        if (isLoading || loadedAds.isNotEmpty()) return

        isLoading = true
        var interstitialAd = MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", activity)
            .apply {
                setListener(object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        // this@apply is the MaxInterstitialAd itself, not the MaxAd argument, so
                        // showAd can show it.
                        loadedAds.add(this@apply)
                        isLoading = false
                    }

                    override fun onAdDisplayed(ad: MaxAd) = Unit
                    // Closing, a display failure and the empty case in showAd all run onAdClosed
                    // and then clear it, so the caller resumes once.
                    override fun onAdHidden(ad: MaxAd) {
                        onAdClosed?.invoke()
                        onAdClosed = null
                    }

                    override fun onAdClicked(ad: MaxAd) = Unit
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        isLoading = false
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        onAdClosed?.invoke()
                        onAdClosed = null
                    }
                })
            }
        interstitialAd.loadAd()
    }

    fun showAd() {
        if (loadedAds.isEmpty()) {
            onAdClosed?.invoke()
            onAdClosed = null
        } else {
            val ad = loadedAds.random()
            // Taken out once shown, so that loadAd can load a fresh one.
            loadedAds.remove(ad)
            ad.showAd()
        }
    }
}

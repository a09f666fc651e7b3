/*
 * Keeps at most one preloaded AdMob interstitial and shows it on demand, handing control back
 * through a one-shot callback. Callers use the shared instance: they call loadAd ahead of time,
 * set onDismissCallback, and then call showAd. The callback runs once whether the ad is dismissed,
 * fails to show, or no ad is ready, and is cleared afterwards. showAd takes the ad out without
 * loading another, so loadAd has to be called again before the next show.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.bridara.uicode.AppContext

class AdMobInterstitialManager {
    companion object {
        /**
         * Created on first access, so every caller shares the same ad list, loading flag and
         * callback.
         */
        val instance: AdMobInterstitialManager by lazy {
            AdMobInterstitialManager()
        }
    }

    private var isLoading = false
    /**
     * Holds ads whose load succeeded; loadAd only starts a request when this is empty, so it holds
     * at most one ad.
     */
    private var loadedAds: MutableList<InterstitialAd> = mutableListOf()
    var onDismissCallback: (() -> Unit)? = null

    fun loadAd() {
        if (!AppContext.getInstance().enabled) return
        if (loadedAds.isNotEmpty()) return
        // Blocks a second request while one is pending; both load outcomes reset the flag.
        if (isLoading) return
        isLoading = true

        val adRequest = AdRequest.Builder().build()

        val simpleCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                loadedAds.add(interstitialAd)
                isLoading = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoading = false
            }
        }

        InterstitialAd.load(
            AppContext.getInstance(),
            "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            simpleCallback
        )
    }

    fun showAd(activity: Activity) {
        if (loadedAds.isNotEmpty()) {
            var ad: InterstitialAd? = loadedAds.random()
            // An interstitial shows once: taken out here, so that loadAd can load a fresh one.
            loadedAds.remove(ad)
            ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Drops the local reference to the shown ad, so it is no longer held once it
                    // is dismissed or fails to show.
                    ad = null
                    onDismissCallback?.invoke()
                    onDismissCallback = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    ad = null
                    onDismissCallback?.invoke()
                    onDismissCallback = null
                }

                override fun onAdClicked() {
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            ad?.show(activity)
        } else {
            // No ad is ready, so the caller is resumed at once instead of waiting for an ad.
            onDismissCallback?.invoke()
            onDismissCallback = null
        }
    }
}

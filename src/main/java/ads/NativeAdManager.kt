/*
 * Loads native ads into two pools, one of AdMob NativeAd objects and one of AppLovin MAX ad views,
 * and hands out a random entry from either pool on request. loadAdMob tries AdMob first and, when
 * that load fails, falls through to loadMaxNativeAd. Both loaders share the isLoading flag, so
 * only one request runs at a time across the two networks. Two one-shot callbacks are set
 * beforehand: the one given to setOnFailCallback runs when a load is skipped, fails or, for MAX,
 * succeeds; the opened callback runs on an AdMob open or a MAX click.
 */
package ads

import android.content.Context
import app.callback.MainUiCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.bridara.uicode.AppContext

class NativeAdManager {
    companion object {
        val instance: NativeAdManager by lazy { NativeAdManager() }
    }

    @JvmField val nativeAds = mutableListOf<NativeAd>()
    /**
     * Each entry pairs a loaded MAX view with the loader that produced it.
     */
    val nativeViews = mutableListOf<MaxAdHolder>()

    /**
     * Shared by both loaders, so an AdMob request in flight blocks a MAX request, and the reverse.
     */
    @JvmField var isLoading = false

    private var onFailCallback: (() -> Unit)? = null
    private var onOpenedCallback: (() -> Unit)? = null

    fun loadAdMob(id: String, context: Context) {
        if (!AppContext.getInstance().enabled) {
            runFailCallback()
            return
        }
        if (nativeAds.isNotEmpty()) {
            runFailCallback()
            return
        }
        // Returns without running the callback, which stays set for the request already in flight.
        if (isLoading) return
        isLoading = true

        val adLoader = AdLoader.Builder(context, id)
            .forNativeAd(MainUiCallback(this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(
                        VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                    ).build()
            ).withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                    // Fall back to the AppLovin native ad
                    loadMaxNativeAd(context)
                }

                override fun onAdOpened() {
                    onOpenedCallback?.invoke()
                    onOpenedCallback = null
                }
            }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun loadMaxNativeAd(context: Context) {
        if (!AppContext.getInstance().enabled) {
            runFailCallback()
            return
        }
        if (nativeViews.isNotEmpty()) {
            runFailCallback()
            return
        }
        if (isLoading) return
        isLoading = true

        var loader: MaxNativeAdLoader =
            MaxNativeAdLoader("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID", context).apply {
                setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(
                        nativeAdView: MaxNativeAdView?,
                        ad: MaxAd
                    ) {
                        nativeViews += MaxAdHolder(nativeAdView, this@apply)
                        isLoading = false
                        // Runs the pending callback on success as well, so the caller learns that
                        // the load has finished.
                        runFailCallback()
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        onOpenedCallback?.invoke()
                        onOpenedCallback = null
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        isLoading = false
                        runFailCallback()
                    }
                })
            }
        loader.loadAd()
    }

    fun getNativeAd(): NativeAd? {
        return if (nativeAds.isEmpty()) null
        else nativeAds.random()
    }

    fun getNativeView(): MaxAdHolder? {
        return if (nativeViews.isEmpty()) null
        else nativeViews.random()
    }

    fun runFailCallback() {
        onFailCallback?.invoke()
        // Cleared so that each callback that is set runs at most once.
        onFailCallback = null
    }

    fun setOnFailCallback(failCallback: (() -> Unit)?) {
        this.onFailCallback = failCallback
    }

    fun setOnOpenedCallback(onOpenedCallback: (() -> Unit)?) {
        this.onOpenedCallback = onOpenedCallback
    }
}

package ads

import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * A loaded AppLovin native ad view together with the loader that produced it, so a screen can
 * show the view and later destroy the loader.
 */
class MaxAdHolder(val view: MaxNativeAdView?, val loader: MaxNativeAdLoader)

/*
 * When invoked, asks the shared interstitial manager to load an ad for the held connect activity.
 */
package com.bridara.uicode

import ads.AppLovinInterstitialManager

class ConnectActivityCallback(
    private val activity: MMSConnectActivity
) : () -> Unit {
    override fun invoke() {
        AppLovinInterstitialManager.instance.loadAd(activity)
    }
}

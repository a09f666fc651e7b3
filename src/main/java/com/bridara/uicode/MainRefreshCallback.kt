/*
 * When invoked, makes the held main activity refresh its ad view.
 */
package com.bridara.uicode

class MainRefreshCallback(private val activity: MMSMainActivity) : () -> Unit {
    override fun invoke() {
        activity.updateAdView()
    }
}

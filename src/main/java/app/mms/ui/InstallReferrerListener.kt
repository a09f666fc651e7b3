/*
 * Handles the Play install referrer result and then starts the splash flow. When setup succeeds
 * and the referrer string is non-empty, the string is sorted by substring into one of three
 * groups, each reported through logEvent; two of those groups also set reconnectAttempts to 1 and
 * store "in_naa" as 1. Whatever the response code, the callback then copies reconnectAttempts into
 * Open's startCount, calls loadAppOpenAd, ends the client connection and posts the activity's
 * timeoutRunnable.
 */
package app.mms.ui

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import util.PreferenceStore
import com.bridara.adata.Open
import com.bridara.uicode.AppContext
import com.bridara.uicode.MMSSplashActivity

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val activity: MMSSplashActivity
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                val referrer = client.installReferrer

                // An empty referrer skips the classification entirely, so no event is logged and
                // reconnectAttempts keeps its earlier value.
                referrer.installReferrer.takeIf { it.isNotEmpty() }?.run {
                    when {
                        // The checks are tried in order, so a referrer containing both "facebook"
                        // and "organic" lands in this first branch.
                        contains("fb4a") || contains("facebook") -> {
                            AppContext.getInstance().reconnectAttempts = 1
                            PreferenceStore.putInt("in_naa", 1)
                            MMSSplashActivity.logEvent(activity, this, "fb_type", "fb4a")
                        }
                        contains("organic") || contains("google-play") || contains(
                            "com.android.chrome"
                        ) -> MMSSplashActivity.logEvent(activity, this, "other_type", "other")
                        else -> {
                            AppContext.getInstance().reconnectAttempts = 1
                            PreferenceStore.putInt("in_naa", 1)

                            MMSSplashActivity.logEvent(activity, this, "admit_type", "admit")
                        }
                    }
                }
            }
        }
        // This runs for every response code, including failures, so the splash always continues.
        val count = AppContext.getInstance().reconnectAttempts
        Open.getInstance.startCount =count
        activity.loadAppOpenAd()
        client.endConnection()
        // The check reads AppContext, so a 1 stored there earlier also triggers the 7000 ms delay.
        // It must run before the postDelayed call that uses splashDelay.
        if(AppContext.getInstance().reconnectAttempts==1) activity.splashDelay=7000
        activity.binding.root.postDelayed(activity.timeoutRunnable, activity.splashDelay)
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}

/*
 * Ends the countdown: it stops the VPN, cancels the countdown job, then posts MainStateRunnable
 * with mode 1 to the UI thread.
 */
package app.mms.ui

import com.bridara.uicode.MMSMainActivity

class CountDownFinishCoroutine(private val activity: MMSMainActivity) {
    suspend operator fun invoke() {
        activity.stopVpn()
        activity.countDownJob?.cancel(null)
        activity.runOnUiThread(MainStateRunnable(activity, 1))
    }
}

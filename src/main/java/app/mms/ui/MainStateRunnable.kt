package app.mms.ui

import com.bridara.uicode.MMSMainActivity

class MainStateRunnable(private val activity: MMSMainActivity, private val mode: Int) :
    Runnable {
    override fun run() {
        // Only mode 1 acts; any other mode makes run do nothing.
        when (mode) {
            // Run after the connect countdown ran out and stopped the VPN: the main screen shows
            // the not-connected look.
            1 -> DisconnectedStateRunnable(activity, 0).run()
        }
    }
}

/*
 * Applies one of two main-screen reactions chosen by mode: 0 puts the screen into its connected
 * look and records the CONNECTED state, and any other value opens the connect screen with
 * show_type 2. It changes views and starts an activity, so it is meant to run on the main thread.
 */
package app.mms.ui

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.daidos.mianogs.R
import com.bridara.uicode.AppContext
import com.bridara.uicode.MMSConnectActivity
import com.bridara.uicode.MMSMainActivity

class ConnectedStateRunnable(private val activity: MMSMainActivity, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val b = activity.binding
                activity.connectionState = MMSMainActivity.ConnectionState.CONNECTED
                // The state image changes only when the reconnect-attempt counter is zero.
                if (AppContext.getInstance().reconnectAttempts == 0) {
                    b.imageState.setImageResource(R.mipmap.ic_state_connected)
                }
                b.actionButton.setImageResource(R.mipmap.ic_btn_stop)
                // Move the button to the far end of its track
                val layoutParams =
                    b.actionButton.layoutParams as RelativeLayout.LayoutParams
                // Example: a 1080 px track and a 200 px button give an 880 px margin; before
                // layout both widths are 0, so the margin is 0.
                layoutParams.marginStart = b.rootLayout.width - b.actionButton.width
                b.actionButton.layoutParams = layoutParams
                b.imageConnecting.setAnimation(null)
                b.imageConnecting.visibility = View.GONE
                b.rootLayout.setBackgroundResource(R.drawable.bg_connected)
                b.statusText.setText(activity.getString(R.string.connected))
            }

            else -> {
                // Skipped while the activity is finishing or not in the foreground.
                if (!activity.isFinishing && activity.isForeground) {
                    val intent = Intent(activity, MMSConnectActivity::class.java)
                    intent.putExtra("show_type", 2)
                    activity.startActivity(intent)
                }
            }
        }
    }
}

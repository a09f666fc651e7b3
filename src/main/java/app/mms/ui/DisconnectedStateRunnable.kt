/*
 * Updates the main screen by mode: 0 restores the not-connected look with the action button back
 * at the start of its track, and any other value shows the animated connecting indicator and text.
 * Neither branch changes activity.connectionState. Both change views, so they belong on the main
 * thread.
 */
package app.mms.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.daidos.mianogs.R
import com.bridara.uicode.AppContext
import com.bridara.uicode.MMSMainActivity

class DisconnectedStateRunnable(private val activity: MMSMainActivity, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val b = activity.binding
                // The state image changes only while the reconnect-attempt counter is zero.
                if (AppContext.getInstance().reconnectAttempts == 0) {
                    b.imageState.setImageResource(R.mipmap.ic_state_not_connected)
                }
                b.actionButton.setImageResource(R.mipmap.ic_btn_start)
                val layoutParams =
                    b.actionButton.layoutParams as RelativeLayout.LayoutParams
                // A zero start margin puts the button at the start of its track.
                layoutParams.marginStart = 0
                b.imageConnecting.setAnimation(null)
                b.imageConnecting.visibility = View.GONE
                b.rootLayout.setBackgroundResource(R.drawable.bg_not_connect)
                b.statusText.setText(activity.getString(R.string.not_connected))
                // Reassigning the edited params is what makes the view apply the new margin.
                b.actionButton.layoutParams = layoutParams
            }

            else -> {
                val b = activity.binding
                b.imageConnecting.visibility = View.VISIBLE
                b.imageConnecting.setAnimation(
                    AnimationUtils.loadAnimation(
                        activity.baseContext,
                        R.anim.connecting_anim
                    )
                )
                b.statusText.setText(activity.getString(R.string.connecting))
            }
        }
    }
}

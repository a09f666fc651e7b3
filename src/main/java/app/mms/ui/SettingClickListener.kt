/*
 * Chooses between two settings actions from the mode fixed at construction, so one listener class
 * serves both rows.
 */
package app.mms.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.daidos.mianogs.R
import com.bridara.uicode.MMSAboutActivity
import com.bridara.uicode.MMSSettingActivity

// mode 0: about row, opens the about screen; anything else: privacy-policy row, opens the page
class SettingClickListener(private val activity: MMSSettingActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.startActivity(Intent(activity, MMSAboutActivity::class.java))

            else -> {
                // If starting the browser activity throws, for example because no installed app
                // handles the link, the exception is only printed and the settings screen stays
                // open.
                try {
                    val uri = Uri.parse(activity.getString(R.string.privacy_policy_url))
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

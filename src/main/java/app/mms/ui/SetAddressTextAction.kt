/*
 * Writes the given text into the check screen's IP address field.
 */
package app.mms.ui

import com.bridara.uicode.MMSCheckInfoActivity

class SetAddressTextAction(
    private val activity: MMSCheckInfoActivity,
    private val text: String
) {
    suspend operator fun invoke() {
        activity.binding.tvIpAddress.setText(text)
    }
}

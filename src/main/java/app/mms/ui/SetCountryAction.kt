/*
 * Writes the given text into the check screen's country field.
 */
package app.mms.ui

import com.bridara.uicode.MMSCheckInfoActivity

class SetCountryAction(
    private val activity: MMSCheckInfoActivity,
    private val text: String
) {
    suspend operator fun invoke() {
        activity.binding.tvCountry.setText(text)
    }
}

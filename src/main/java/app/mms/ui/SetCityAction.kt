/*
 * Writes the given text into the check screen's city field.
 */
package app.mms.ui

import com.bridara.uicode.MMSCheckInfoActivity

class SetCityAction(private val activity: MMSCheckInfoActivity, private val text: String) {
    suspend operator fun invoke() {
        activity.binding.tvCity.setText(text)
    }
}

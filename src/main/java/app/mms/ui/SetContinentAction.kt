/*
 * Writes the given text into the check screen's continent field.
 */
package app.mms.ui

import com.bridara.uicode.MMSCheckInfoActivity

class SetContinentAction(private val activity: MMSCheckInfoActivity, private val text: String) {
    suspend operator fun invoke() {
        activity.binding.tvContinent.setText(text)
    }
}

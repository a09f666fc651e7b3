/*
 * Puts the no_data string into each of the four check-screen fields that is still empty. Fields
 * that already hold text keep it. The four checks are independent, so any mix of filled and empty
 * fields is handled.
 */
package app.mms.ui

import com.daidos.mianogs.R
import com.bridara.uicode.MMSCheckInfoActivity

class SetNoDataAction(private val activity: MMSCheckInfoActivity) {
    suspend operator fun invoke() {
        // Fill every still empty field with the "no data" text
        val b = activity.binding
        if (b.tvContinent.text.isEmpty()) b.tvContinent.setText(activity.getString(R.string.no_data))
        if (b.tvIpAddress.text.isEmpty()) b.tvIpAddress.setText(activity.getString(R.string.no_data))
        if (b.tvCountry.text.isEmpty()) b.tvCountry.setText(activity.getString(R.string.no_data))
        if (b.tvCity.text.isEmpty()) b.tvCity.setText(activity.getString(R.string.no_data))
    }
}

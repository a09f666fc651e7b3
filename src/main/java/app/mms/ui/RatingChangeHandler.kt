/*
 * Serves as the rating callback. It stores the rating truncated to Int, then opens the app's store
 * page through a market: URI for ratings above 3 and shows rate_toast otherwise.
 */
package app.mms.ui

import android.content.Intent
import android.net.Uri
import com.daidos.mianogs.R
import util.PreferenceStore
import android.app.Activity

class RatingChangeHandler(private val activity: Activity) : (Float) -> Unit {
    override fun invoke(value: Float) {
        PreferenceStore.putInt("rating_value", value.toInt())

        // The comparison uses the float, so a rating of 3.5 is stored as 3 but still opens the
        // store.
        if (value > 3) {
            try {
                val uri = Uri.parse("market://details?id=" + activity.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            PreferenceStore.showToast(activity, activity.getString(R.string.rate_toast))
        }
    }
}

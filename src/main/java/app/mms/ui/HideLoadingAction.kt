/*
 * Hides the loading view and cancels the progress animator, if one is set.
 */
package app.mms.ui

import android.view.View
import com.bridara.uicode.MMSCheckInfoActivity

class HideLoadingAction(private val activity: MMSCheckInfoActivity) {
    suspend operator fun invoke() {
        activity.binding.loading.visibility = View.GONE
        activity.progressAnimator?.cancel()
    }
}

package app.mms.ui

import android.view.View
import app.ui.binding.CheckInfoBinding
import com.bridara.uicode.MMSCheckInfoActivity

class HideLoadingAction(private val activity: MMSCheckInfoActivity) {
    /**
     * This hides the overlay before cancelling, and it does nothing if no animator is set.
     */
    suspend operator fun invoke() {
        (activity.binding as CheckInfoBinding).loading.visibility = View.GONE
        activity.progressAnimator?.cancel()
    }
}

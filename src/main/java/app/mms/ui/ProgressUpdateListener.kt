/*
 * Feeds animator values into the progress bar of one of three screens, chosen by mode. The target
 * must be the activity that matches the mode, or the cast throws.
 */
package app.mms.ui

import android.animation.ValueAnimator
import com.bridara.uicode.BaseBindingActivity
import com.bridara.uicode.MMSImproveActivity
import com.bridara.uicode.MMSNodeActivity
import com.bridara.uicode.MMSSplashActivity

// mode 0: improve screen, 1: node screen, anything else: splash screen
class ProgressUpdateListener(private val target: BaseBindingActivity<*>, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val activity = target as MMSImproveActivity
                // Modes 0 and 1 expect an Int animator. In mode 0, a value of 37 also shows the
                // text "37%".
                val progress = animation.animatedValue as Int
                activity.binding.progress.setProgress(progress)
                activity.binding.message.setText("$progress%")
            }

            1 -> {
                val activity = target as MMSNodeActivity
                val progress = animation.animatedValue as Int
                activity.binding.progress.setProgress(progress)
            }

            else -> {
                val activity = target as MMSSplashActivity
                // Here the animator yields a 0..1 Float, so 0.5 becomes 50.
                val progress = ((animation.animatedValue as Float) * 100).toInt()
                activity.binding.progress.setProgress(progress)
            }
        }
    }
}

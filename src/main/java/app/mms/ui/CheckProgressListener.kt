/*
 * Maps a float animator's value onto the check screen's progress bar, truncating, so 0.456 becomes
 * 45; a value that is not a Float makes the cast throw.
 */
package app.mms.ui

import android.animation.ValueAnimator
import com.bridara.uicode.MMSCheckInfoActivity

class CheckProgressListener(private val activity: MMSCheckInfoActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        // Animated fraction 0..1 is shown as a percentage
        val progressValue = ((anim.animatedValue as Float) * 100).toInt()
        activity.binding.progress.setProgress(progressValue)
    }
}

/*
 * Shows a two-second loading animation, then hands off to MMSConnectActivity. init drives a
 * ValueAnimator from 1 to 100 whose updates go to ProgressUpdateListener, and when it ends
 * navigateToConnect starts the next screen with the same show_type and finishes this one. The back
 * key shows the AdMob interstitial and finishes instead.
 */
package com.bridara.uicode

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import ads.AdMobInterstitialManager
import app.ui.binding.ItemLoadingBinding
import app.mms.ui.ProgressUpdateListener

class MMSImproveActivity : BaseBindingActivity<ItemLoadingBinding>() {


    override fun finish() {
        super.finish()
    }

    override fun createBinding() = ItemLoadingBinding.inflate(layoutInflater)

    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        binding.root.updatePadding(bottom = bottom)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override
    fun init() {
        val window: Window = window
        val decorView: View = window.decorView
        val insetsController = WindowInsetsControllerCompat(window, decorView)
        // false makes the status-bar icons draw in a light color.
        insetsController.isAppearanceLightStatusBars = false

        val showType = intent.getIntExtra("show_type", -1)

        val animator = ValueAnimator.ofInt(1, 100)
        // Duration in milliseconds; the accelerate interpolator makes progress start slowly and
        // speed up toward 100.
        animator.duration = 2000
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener(ProgressUpdateListener(this,0))
        animator.start()

        // Attached after start(), which still catches the end, since that is reported on a later
        // animation frame.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                navigateToConnect(this@MMSImproveActivity, showType)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Shows the interstitial with no dismiss callback, then finishes, which also blocks the
        // navigation in navigateToConnect.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            AdMobInterstitialManager.instance.showAd(this)
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        const val defaultState = 0

        // 静态方法
        fun navigateToConnect(activity: MMSImproveActivity, showType: Int) {
            // The animator is not cancelled when the activity finishes, so its end can still
            // arrive here.
            if (!activity.isFinishing) {
                val intent = Intent(activity, MMSConnectActivity::class.java)
                // Forwarded unchanged, so a missing extra stays -1 and reaches the default branch
                // in MMSConnectActivity.
                intent.putExtra("show_type", showType)
                activity.startActivity(intent)
                // Finishing right after the start keeps this loading screen off the back stack.
                activity.finish()
            }
        }

    }
}

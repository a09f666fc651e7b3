/*
 * Shows a progress bar that fills over the splash delay, records the first-launch time, and
 * decides how to leave the splash. On the first launch it hands an install-referrer connection to
 * a listener. On later launches it copies a stored count into the ad singleton and the app
 * context, may load and show an app-open ad, and posts a timeout that calls goToMain. goToMain
 * clears both callbacks held on the ad singleton before it either finishes or opens the main
 * activity.
 */
package com.bridara.uicode

import ads.AppLovinInterstitialManager
import ads.AppOpenAdLoadCallback
import ads.AppOpenFullScreenCallback
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.animation.AccelerateInterpolator
import com.android.installreferrer.api.InstallReferrerClient
import util.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.bridara.adata.Open
import app.ui.binding.ItemProgressBinding
import app.mms.ui.InstallReferrerListener

class MMSSplashActivity: BaseBindingActivity<ItemProgressBinding>() {
    /**
     * Posted on the root view as the fallback exit; loadCallback removes it before handling the
     * ad.
     */
    val timeoutRunnable = Runnable { goToMain() }
    lateinit var animator: ValueAnimator
    var finishRequested : Boolean = false
    /**
     * Milliseconds, read as the animator duration and later as the timeout delay; init raises it
     * to 7000 when the stored count equals 1.
     */
    var splashDelay = 3000L

    companion object{
        @JvmField
        val DEFAULT_ID :Int = 0
        @JvmStatic
        fun logEvent(activity: MMSSplashActivity, content: String, event: String, paramKey: String) {
            var content = content
            content = if (content.length > 50) content.substring(0, 50) else content
            val mFirebaseAnalytics = AppContext.getInstance().analytics
            val bundle = Bundle()
            bundle.putString(paramKey, content)
            mFirebaseAnalytics.logEvent(event, bundle)
        }
    }
    override fun createBinding(): ItemProgressBinding {
        return ItemProgressBinding.inflate(layoutInflater)
    }

    override fun init() {
        // With sp_finish=true, goToMain only finishes this activity instead of opening the main
        // screen, and no interstitial is loaded.
        finishRequested = intent.getBooleanExtra("sp_finish", false)

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = splashDelay
            interpolator = AccelerateInterpolator()
            // Maps the 0..1 animated fraction to 0..100 progress, e.g. 0.42 becomes 42.
            addUpdateListener { binding.progress.setProgressCompat((it.animatedValue as Float * 100).toInt(), true) }
        }
        animator.start()
        var time = AppContext.getInstance().sp.getLong("first_time", 0L)
        // A stored 0 means no first launch was recorded, so the current time is saved and elapsed
        // comes out as 0.
        val isFirstTime = time == 0L
        if (isFirstTime) {
            AppContext.getInstance().sp.edit().putLong("first_time", System.currentTimeMillis()).apply()
            time = System.currentTimeMillis()
        }
        val elapsed = System.currentTimeMillis() - time
        // Integer division truncates, e.g. 7,250,000 ms gives 2 hours.
        val hours = elapsed / 3600000L
        // True within the first week (168 hours) since the first launch
        AppContext.getInstance().enabled = hours < 168
        if (isFirstTime) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(InstallReferrerListener(referrerClient, this))
        } else {
            val adId = PreferenceStore.getInt("in_naa", DEFAULT_ID)
            Open.getInstance.startCount = adId
            AppContext.getInstance().reconnectAttempts = adId
            loadAppOpenAd()
            // A count of 1 also turns on the ad path in loadAppOpenAd, and the timeout below then
            // waits 7000 ms instead of 3000.
            if (AppContext.getInstance().reconnectAttempts == 1) {
                splashDelay = 7000
            }
            binding.rootView.postDelayed(timeoutRunnable, splashDelay)
        }
    }
    fun loadAppOpenAd() {
        if (AppContext.getInstance().reconnectAttempts == 1) {
            // Once invoked, it stops the timeout and the animation, then shows the ad if one is
            // available and none is showing; otherwise it runs retryCallback, which goes to main,
            // and clears it.
            Open.getInstance.loadCallback = {
                if (!isFinishing) {
                    binding.rootView.removeCallbacks(timeoutRunnable)
                    if (animator.isRunning) animator.cancel()
                    Open.getInstance.retryCallback = {
                        goToMain()
                    }
                    if (!Open.getInstance.isShowingAd && Open.getInstance.isAdAvailable) {
                        Open.getInstance.isShowingAd = true
                        Open.getInstance.appOpenAd?.fullScreenContentCallback = AppOpenFullScreenCallback(
                            Open.getInstance
                        )
                        Open.getInstance.appOpenAd?.show(this)
                    } else {
                        Open.getInstance.retryCallback?.invoke()
                        Open.getInstance.retryCallback = null
                    }
                }
            }
            // A new load starts only when the flag set in init is on and no ad is ready or
            // loading; otherwise loadCallback runs at once and is then cleared.
            if (AppContext.getInstance().enabled && !Open.getInstance.isAdAvailable && !Open.getInstance.isLoading) {
                Open.getInstance.isLoading = true
                AppOpenAd.load(
                    AppContext.getInstance(),
                    Open.getInstance.adUnitId,
                    AdRequest.Builder().build(),
                    AppOpenAdLoadCallback(Open.getInstance)
                )
            } else {
                Open.getInstance.loadCallback?.invoke()
                Open.getInstance.loadCallback = null
            }
            if (!finishRequested) { AppLovinInterstitialManager.instance.loadAd(this)}
        }
    }
    /**
     * Clearing both callbacks first keeps a later invoke through the singleton from navigating
     * from this activity again.
     */
    fun goToMain() {
        Open.getInstance.loadCallback = null
        Open.getInstance.retryCallback = null
        if (finishRequested) { finish() }
        else {
            if (!isFinishing) {
                startActivity(Intent(this, MMSMainActivity::class.java))
                finish()
            }
        }
    }
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back only closes the splash, without opening the main screen.
            KeyEvent.KEYCODE_BACK -> {
                finish()
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }
}

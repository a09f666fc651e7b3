/*
 * Watches activity lifecycles and whole-process foreground events to show an app open ad, or to
 * relaunch the splash screen, when the app returns to the foreground. The activity callbacks
 * record the splash, main and current activities. The process ON_START handler reads that state,
 * and ON_STOP clears currentActivity. Registration happens in the constructor, so the lazy
 * singleton must first be touched only after AppContext.onCreate has set the application instance.
 */
package com.bridara.adata

import ads.OpenAdCallback
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.bridara.uicode.AppContext
import com.bridara.uicode.MMSMainActivity
import com.bridara.uicode.MMSSplashActivity

class Open : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    companion object {
        /**
         * Each Open instance registers itself on construction, so constructing more than one would
         * deliver every callback to each of them.
         */
        val getInstance: Open by lazy { Open() }
    }

    /**
     * Splash and ad activities are never stored here, so the ad is shown over the last ordinary
     * activity that started.
     */
    var currentActivity: Activity? = null
    var splashActivity: Activity? = null

    var isLoading = false
    var isShowingAd = false
    var appOpenAd: AppOpenAd? = null

    var loadCallback: (() -> Unit)? = null
    var retryCallback: (() -> Unit)? = null
    var startCount = 0
    var mainActivityVisible = false
    var adUnitId = "ca-app-pub-0000000000000000/0000000000"

    val isAdAvailable: Boolean get() = appOpenAd != null

    init {
        AppContext.getInstance().registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MMSMainActivity) {
            mainActivityVisible = true
        }
    }


    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MMSMainActivity) {
            mainActivityVisible = false
        }
        if (activity is MMSSplashActivity) {
            splashActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is MMSSplashActivity) {
            splashActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !is MMSSplashActivity && activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Relaunch the splash screen, or show the app open ad when one is loaded.
        if (startCount == 1 && mainActivityVisible && splashActivity == null) {
            val intent = Intent(AppContext.getInstance(), MMSSplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("sp_finish", true)
            AppContext.getInstance().startActivity(intent)
            return
        }

        // Nothing is shown when no ordinary activity has started since the last ON_STOP, because
        // currentActivity is then null.
        currentActivity?.let {
            if (it is MMSSplashActivity) {
                return
            }

            if (!isShowingAd && isAdAvailable) {
                // Set before show, so a second ON_START while the ad is up does not show it again.
                // OpenAdCallback receives this instance as the ad's full-screen callback.
                isShowingAd = true
                currentActivity?.let {
                    val callback = OpenAdCallback(this)
                    appOpenAd?.fullScreenContentCallback = callback
                    appOpenAd?.show(it)
                }
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Cleared on every process stop, so an ad can only be shown after a fresh activity start
        // sets currentActivity again.
        currentActivity = null
    }


}

/*
 * Runs the connection result screen: ads shown around it plus a rating bar backed by a stored
 * preference. init shows the AdMob interstitial and, only when reconnectAttempts is exactly 1,
 * chains the AppLovin one behind it and loads a native ad that showNativeAd puts into nativeItem
 * or frame. The ad objects it shows are kept in nativeAdBinder and fallbackAd so finish can
 * destroy them and clear the callbacks on the shared NativeAdManager.
 */
package com.bridara.uicode

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.core.view.updatePadding
import ads.AdMobInterstitialManager
import ads.AppLovinInterstitialManager
import ads.MaxAdHolder
import ads.NativeAdManager
import callback.ActivityRunnable
import app.callback.DispatchRunnable
import app.callback.ListenerFactory
import app.ui.binding.ItemDetailBinding
import app.callback.NativeAdBinder
import task.ActivityTask
import app.mms.ui.MainThreadTasks
import util.PreferenceStore

class MMSConnectActivity : BaseBindingActivity<ItemDetailBinding>() {

    /**
     * Set by showNativeAd when an AdMob native ad is bound; finish destroys it if present.
     */
    var nativeAdBinder: NativeAdBinder? = null
    var fallbackAd: MaxAdHolder? = null

    override fun finish() {
        super.finish()
        nativeAdBinder?.destroy()
        fallbackAd?.loader?.destroy()
        // The fail callback captures this activity, so clearing both callbacks on the singleton
        // drops that reference once the screen closes.
        NativeAdManager.instance.setOnFailCallback(null)
        NativeAdManager.instance.setOnOpenedCallback(null)
    }
    override fun createBinding() = ItemDetailBinding.inflate(layoutInflater)

    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        binding.footer.updatePadding(top = top)
        binding.root.updatePadding(bottom = bottom)
    }


    @SuppressLint("ClickableViewAccessibility")
    override
    fun init() {
        if (AppContext.getInstance().reconnectAttempts == 1) {
            // This must be registered before the showAd below, so that dismissing the AdMob
            // interstitial chains into the AppLovin one. Closing that one then runs
            // ConnectActivityCallback.
            AdMobInterstitialManager.instance.onDismissCallback = {
                AppLovinInterstitialManager.instance.onAdClosed = ConnectActivityCallback(this)
                AppLovinInterstitialManager.instance.showAd()
            }
        }
        AdMobInterstitialManager.instance.showAd(this)
        binding.root.post(MainThreadTasks.INSTANCE)
        // A missing extra gives -1, and any value other than 1 or 2 takes the else branch;
        // MMSImproveActivity passes along the value it received.
        val showType = intent.getIntExtra("show_type", -1)
        when (showType) {
            1 -> runOnUiThread(ActivityRunnable(this, 16))
            2 -> runOnUiThread(ActivityTask(this, 20))
            else -> runOnUiThread(DispatchRunnable(this, 15))
        }
        binding.image.setOnClickListener {
            finish()
        }

        // The preference is an int, so the default is the current rating truncated: a bar at 3.5
        // with nothing saved shows 3.0.
        binding.ratingBar.rating = PreferenceStore.getInt("rating_value", binding.ratingBar.rating.toInt()).toFloat()

        binding.ratingBar.setOnRatingChangeListener(ListenerFactory(this,3))

        if(AppContext.getInstance().reconnectAttempts == 1){
            binding.nativeItem.root.visibility = View.VISIBLE
            // When a load is already running, only the callback is set, so no second load starts;
            // showNativeAd then runs whenever the manager invokes it.
            if (!NativeAdManager.instance.isLoading) {
                NativeAdManager.instance.setOnFailCallback { showNativeAd(this) }
                NativeAdManager.instance.loadAdMob("YOUR_ADMOB_NATIVE_AD_UNIT_ID",baseContext)
            }else{
                NativeAdManager.instance.setOnFailCallback { showNativeAd(this) }
            }
            NativeAdManager.instance.setOnOpenedCallback(NoOpAction)
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Used as the AdMob dismiss callback on back, so closing that interstitial opens the AppLovin
     * one; it sets no onAdClosed action itself.
     */
    private object ConnectClearAdAction : () -> Unit {
        override fun invoke() {
            AppLovinInterstitialManager.instance.showAd()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes it after the interstitial is shown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            AdMobInterstitialManager.instance.onDismissCallback = ConnectClearAdAction
            AdMobInterstitialManager.instance.showAd(this)
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only after init, so the task is posted again each time the
        // screen returns to the foreground.
        binding.ratingBar.postRunnable(ActivityTask(binding.ratingBar, 22), 15L)
    }



    companion object {
        const val defaultState = 0

        // 静态方法
        fun showNativeAd(activity: MMSConnectActivity) {
            // Prefers the AdMob native ad; the AppLovin view is used only when getNativeAd returns
            // null, and if both are null neither container changes.
            val ad = NativeAdManager.instance.getNativeAd()
            if (ad != null) {
                // 处理 AdMob 原生广告
                activity.binding.nativeItem.root.visibility = View.VISIBLE
                activity.binding.frame.visibility = View.GONE
                activity.nativeAdBinder = NativeAdBinder(ad, activity.binding.nativeItem)
            } else {
                // 处理 AppLovin 备用广告
                val fallback = NativeAdManager.instance.getNativeView()
                if (fallback != null) {
                    activity.fallbackAd = fallback
                    activity.binding.nativeItem.root.visibility = View.GONE
                    activity.binding.frame.visibility = View.VISIBLE
                    activity.binding.frame.addView(fallback.view)
                }
            }
        }
    }
}

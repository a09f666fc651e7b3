/*
 * Shows the device's public IP address, continent, country and city, fetched from a geo-IP
 * endpoint, next to native and interstitial ads. init starts three things together. A coroutine on
 * the IO dispatcher runs loadLocationInfo, which pushes each field to the views on the main
 * thread. A 3800 ms progress animation hides the loading layer when it ends. Only when
 * AppContext's reconnectAttempts is 1, ad loading starts, with preloadNativeAd as its fail
 * callback. finish undoes this shared state: it cancels the load job, destroys whichever ad holder
 * was set and clears the NativeAdManager callbacks.
 */
package com.bridara.uicode

import app.mms.ui.CheckProgressListener
import app.mms.ui.HideLoadingAction
import app.mms.ui.SetAddressTextAction
import app.mms.ui.SetCityAction
import app.mms.ui.SetContinentAction
import app.mms.ui.SetCountryAction
import app.mms.ui.SetNoDataAction
import ads.MaxAdHolder as AdFallbackHolder
import ads.AdMobInterstitialManager as BackAdManager
import ads.AppLovinInterstitialManager as InterstitialManager
import ads.NativeAdManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding.CheckInfoBinding as ActivityCheckInfoBinding
import app.ui.binding.NativeAdBinding as NativeItemBinding
import app.callback.NativeAdBinder as NativeAdHolder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.daidos.mianogs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import node.HttpClientProvider as HttpClientHolder
import okhttp3.Request
import org.json.JSONObject

class MMSCheckInfoActivity : BaseBindingActivity<ActivityCheckInfoBinding>() {
    companion object {
        const val ZERO = 0
        // 展示已加载好的原生广告
        private fun preloadNativeAd(activity: MMSCheckInfoActivity) {
            val ad = NativeAdManager.instance.getNativeAd()
            if (ad != null) {
                activity.binding.nativeItem.root.visibility = View.VISIBLE
                activity.binding.fmNative.visibility = View.GONE
                activity.nativeAdHolder = NativeAdHolder(ad, activity.binding.nativeItem)
                return
            }


            val fallbackAd = NativeAdManager.instance.getNativeView()
            if (fallbackAd != null) {
                activity.fallbackAdHolder = fallbackAd
                activity.binding.nativeItem.root.visibility = View.GONE
                activity.binding.fmNative.removeAllViews()
                activity.binding.fmNative.visibility = View.VISIBLE
                activity.binding.fmNative.addView(fallbackAd.view)
                return
            }
        }

        // 加载所在地
        private suspend fun loadLocationInfo(activity: MMSCheckInfoActivity) {
            // Runs on the IO dispatcher (see init), so the blocking execute call is allowed here.
            // Every view update is wrapped in withContext(Dispatchers.Main) because views may only
            // be touched on the main thread.
            try {
                val request = Request.Builder().url("https://api.ip.sb/geoip").get().build()
                val response = HttpClientHolder.client.newCall(request).execute()
                // Any status other than 200, such as 404, closes the response, runs
                // HideLoadingAction once and returns before the final HideLoadingAction below, so
                // no address field is set.
                if (response.code != 200) {
                    response.close()
                    withContext(Dispatchers.Main) {
                        HideLoadingAction(activity)()
                    }
                    return
                }

                // string() reads the whole body. A missing body becomes an empty string, which
                // fails to parse and lands in the catch below.
                var jsonStr = response.body?.string() ?: ""
                val jsonObj = JSONObject(jsonStr)
                // jsonStr is reused for each field, and the fields reach the views in the order
                // ip, continent_code, country, city, each with its own main-thread hop. getString
                // throws on a missing key, so earlier fields stay shown and the catch takes over.
                jsonStr = jsonObj.getString("ip") ?: ""
                withContext(Dispatchers.Main) {
                    SetAddressTextAction(activity, jsonStr)()
                }

                jsonStr = jsonObj.getString("continent_code") ?: ""
                withContext(Dispatchers.Main) {
                    SetContinentAction(activity, jsonStr)()
                }

                jsonStr = jsonObj.getString("country") ?: ""
                withContext(Dispatchers.Main) {
                    SetCountryAction(activity, jsonStr)()
                }

                jsonStr = jsonObj.getString("city") ?: ""
                withContext(Dispatchers.Main) {
                    SetCityAction(activity, jsonStr)()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    SetNoDataAction(activity)()
                }
            }
            // Reached on success and after a caught exception, so both paths end the loading
            // state.
            withContext(Dispatchers.Main) {
                HideLoadingAction(activity)()
            }
        }
    }

    /**
     * Each preloadNativeAd call assigns at most one of these two holders, and finish destroys
     * whichever is set.
     */
    private var nativeAdHolder: NativeAdHolder? = null
    private var fallbackAdHolder: AdFallbackHolder? = null
    var progressAnimator: ValueAnimator? = null
    /**
     * Holds the location coroutine so finish can cancel it. Cancellation takes effect at the
     * withContext suspension points, not inside the blocking execute.
     */
    private var loadJob: Job? = null

    /**
     * Releases what the screen owns after super.finish: the load job, the ad holder and both
     * NativeAdManager callbacks. The singleton's fail callback captures this activity and would
     * otherwise still call preloadNativeAd on it.
     */
    override fun finish() {
        super.finish()

        loadJob?.cancel()

        nativeAdHolder?.destroy()
        fallbackAdHolder?.loader?.destroy()

        val nativeAdManager = NativeAdManager.instance
        nativeAdManager.setOnFailCallback(null)
        nativeAdManager.setOnOpenedCallback(null)
    }

    override fun createBinding(): ActivityCheckInfoBinding {
        // Builds the binding by hand. Each lookup first stores its ID in i, and a null result
        // leaves the run block so the final throw names the missing view. For example, if
        // tvCountry is absent, i holds R.id.tvCountry when the exception is built.
        val inflateView = layoutInflater.inflate(R.layout.activity_check_info, null, false)
        var i = R.id.actBack
        run {
            val actBack = ViewBindings.findChildViewById<ImageView>(inflateView, i) ?: return@run
            i = R.id.fmNative
            val fmNative = ViewBindings.findChildViewById<FrameLayout>(inflateView, i) ?: return@run
            i = R.id.loading
            val loading = ViewBindings.findChildViewById<LinearLayoutCompat>(inflateView, i) ?: return@run
            i = R.id.nativeItem
            val nativeAdView = ViewBindings.findChildViewById<View>(inflateView, i) ?: return@run
            var j = R.id.ad_app_icon
            // The nested ad layout uses its own labelled run and its own ID variable j. A missing
            // child returns null, which triggers the throw naming j rather than falling through to
            // the outer message.
            val nativeItem = run item@{
                val adAppIcon = ViewBindings.findChildViewById<ImageView>(nativeAdView, j) ?: return@item null
                j = R.id.ad_body
                val adBody = ViewBindings.findChildViewById<TextView>(nativeAdView, j) ?: return@item null
                j = R.id.ad_call_to_action
                val adCallToAction = ViewBindings.findChildViewById<TextView>(nativeAdView, j) ?: return@item null
                j = R.id.ad_headline
                val adHeadline = ViewBindings.findChildViewById<TextView>(nativeAdView, j) ?: return@item null
                j = R.id.adIcon
                val adIcon = ViewBindings.findChildViewById<TextView>(nativeAdView, j) ?: return@item null
                j = R.id.ad_media
                val adMedia = ViewBindings.findChildViewById<MediaView>(nativeAdView, j) ?: return@item null
                j = R.id.headline
                val headline = ViewBindings.findChildViewById<LinearLayoutCompat>(nativeAdView, j) ?: return@item null
                NativeItemBinding(
                    nativeAdView as NativeAdView,
                    adAppIcon,
                    adBody,
                    adCallToAction,
                    adHeadline,
                    adIcon,
                    adMedia,
                    headline
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + nativeAdView.resources.getResourceName(j)
            )
            i = R.id.progress
            val progress = ViewBindings.findChildViewById<LinearProgressIndicator>(inflateView, i) ?: return@run
            i = R.id.title
            val title = ViewBindings.findChildViewById<RelativeLayout>(inflateView, i) ?: return@run
            i = R.id.tvCity
            val tvCity = ViewBindings.findChildViewById<TextView>(inflateView, i) ?: return@run
            i = R.id.tvContinent
            val tvContinent = ViewBindings.findChildViewById<TextView>(inflateView, i) ?: return@run
            i = R.id.tvCountry
            val tvCountry = ViewBindings.findChildViewById<TextView>(inflateView, i) ?: return@run
            i = R.id.tvIpAddress
            val tvIpAddress = ViewBindings.findChildViewById<TextView>(inflateView, i) ?: return@run
            // Reached only when every view was found; returning here skips the throw below.
            return ActivityCheckInfoBinding(
                inflateView as LinearLayoutCompat,
                actBack,
                fmNative,
                loading,
                nativeItem,
                progress,
                title,
                tvCity,
                tvContinent,
                tvCountry,
                tvIpAddress
            )
        }
        throw NullPointerException("Missing required view with ID: " + inflateView.resources.getResourceName(i))
    }

    /**
     * Passed as the opened callback in init, so an opened native ad triggers nothing here.
     */
    private object EmptyCallback : (() -> Unit) {
        override fun invoke() {
        }
    }

    /**
     * Set as the dismiss callback in onKeyUp, so closing the back-press ad immediately shows the
     * other interstitial.
     */
    private object AdCloseCallback : (() -> Unit) {
        override fun invoke() {
            InterstitialManager.instance.showAd()
        }
    }

    /**
     * Does nothing on click, but setting a listener makes the loading layer clickable, so taps on
     * it are consumed instead of reaching the views beneath.
     */
    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Only the top and bottom insets are used. For example, top 48 and bottom 96 give the title a
     * top padding of 48 and the root a bottom padding of 96; left and right are ignored.
     */
    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        val title = binding.title
        title.setPadding(title.paddingLeft, top, title.paddingRight, title.paddingBottom)
        val root = binding.root
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
    }

    override fun init() {
        // 加载插屏广告
        if (AppContext.getInstance().reconnectAttempts == 1) {
            InterstitialManager.instance.loadAd(this)
            BackAdManager.instance.loadAd()
        }

        // loading层的点击监听
        binding.loading.setOnClickListener(BackClickListener)

        // 返回按钮
        binding.actBack.setOnClickListener { finish() }

        // 加载定位信息
        loadJob = lifecycleScope.launch(Dispatchers.IO) { loadLocationInfo(this@MMSCheckInfoActivity) }

        // 加载广告
        if (AppContext.getInstance().reconnectAttempts == 1) {
            binding.nativeItem.root.visibility = View.VISIBLE

            // 设置广告加载完成回调
            if (NativeAdManager.instance.isLoading) {
                NativeAdManager.instance.setOnFailCallback { preloadNativeAd(this@MMSCheckInfoActivity) }
            } else {
                NativeAdManager.instance.setOnFailCallback { preloadNativeAd(this@MMSCheckInfoActivity) }
                NativeAdManager.instance.loadAdMob("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", baseContext)
            }

            // 设置广告加载失败回调
            NativeAdManager.instance.setOnOpenedCallback(EmptyCallback)
        }

        // 设置loading动画
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // Animates from 0 to 1 over 3800 ms with acceleration, and CheckProgressListener
            // receives each frame's value.
            duration = 3800
            interpolator = AccelerateInterpolator()
            addUpdateListener(CheckProgressListener(this@MMSCheckInfoActivity))

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Hides the loading layer when the animation ends, whatever the network
                    // result.
                    binding.loading.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        progressAnimator?.start()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is handled on release. The dismiss callback is set before showAd so it is
        // in place when that ad closes. The activity then finishes at once, and returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            BackAdManager.instance.onDismissCallback = AdCloseCallback
            BackAdManager.instance.showAd(this)
            finish()
            return true
        }
        // Every other key keeps the default behaviour.
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Drives the connection result screen under Robolectric to see how dispatch and native-ad
 * callbacks change its views. A small NativeAd subclass returns a fixed headline, body,
 * call-to-action and icon, and records destroy, so the binding can be read back from the layout.
 * The ad test uses the shared NativeAdManager singleton and restores its loading flag, ad list and
 * fail callback in finally.
 */
package app.callback

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import ads.NativeAdManager
import com.bridara.uicode.MMSConnectActivity
import com.daidos.mianogs.R
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultScreenCallbacksTest {
    /**
     * A nullable body, call-to-action and icon let one class drive both the shown and hidden
     * branches of the binder.
     */
    private class Ad(val h: String, val b: String?, val cta: String?, val icon: Drawable?) : NativeAd() {
        var destroyed = false
        override fun getHeadline() = h
        override fun getBody() = b
        override fun getCallToAction() = cta
        /**
         * A null icon makes getIcon return null.
         */
        override fun getIcon() = icon?.let { d -> object : Image() { override fun getDrawable() = d } }
        override fun destroy() { destroyed = true }
    }

    /**
     * Opens the screen with show_type 1 and runs it through setup to resumed.
     */
    private fun screen() = Robolectric.buildActivity(MMSConnectActivity::class.java, Intent().putExtra("show_type", 1)).setup().get()

    @Test
    fun dispatchDefaultShowsTheConnectedLook() {
        val activity = screen()
        val b = activity.binding
        assertEquals(View.GONE, b.rating.visibility)
        // Code 99 on the activity shows the connected look: the connected state image, the rating
        // shown, and both tips hidden.
        DispatchRunnable(activity, 99).run()
        assertEquals(R.mipmap.ic_state_connected, shadowOf(b.thumbnail.drawable).createdFromResId)
        assertEquals(View.VISIBLE, b.rating.visibility)
        assertEquals(View.GONE, b.tipTitle.visibility)
        assertEquals(View.GONE, b.tipText.visibility)
    }

    @Test
    fun loadedNativeAdIsBoundIntoItsViews() {
        val activity = screen()
        val manager = NativeAdManager.instance
        val ad = Ad("Head", "Body", null, null)
        var loadingWhenCalled: Boolean? = null
        try {
            manager.nativeAds.clear()
            // An empty list with isLoading true sets up the moment a load completes.
            manager.isLoading = true
            // The callback captures isLoading at call time, so the assert below proves the flag is
            // cleared before the callback runs. The callback then asks the screen to show the ad.
            manager.setOnFailCallback { loadingWhenCalled = manager.isLoading; MMSConnectActivity.showNativeAd(activity) }
            MainUiCallback(manager).onNativeAdLoaded(ad)
            assertEquals(false, loadingWhenCalled)
            val v = activity.binding.nativeItem
            assertEquals(View.VISIBLE, v.root.visibility)
            // A shown native ad replaces the frame.
            assertEquals(View.GONE, activity.binding.frame.visibility)
            assertEquals("Head", v.headline.text.toString())
            assertEquals("Body", v.body.text.toString())
            assertEquals(View.VISIBLE, v.body.visibility)
            // A null call-to-action leaves its view INVISIBLE, keeping its space, while a null
            // icon is GONE.
            assertEquals(View.INVISIBLE, v.callToAction.visibility)
            assertEquals(View.GONE, v.icon.visibility)
            val icon = ColorDrawable()
            // Binding opposite data into the same views flips each branch: the missing body
            // becomes INVISIBLE, and the button text and icon appear.
            NativeAdBinder(Ad("H2", null, "Go", icon), v)
            assertEquals(View.INVISIBLE, v.body.visibility)
            assertEquals("Go", v.callToAction.text.toString())
            assertEquals(View.VISIBLE, v.callToAction.visibility)
            assertSame(icon, v.icon.drawable)
            assertEquals(View.VISIBLE, v.icon.visibility)
            // Finishing the screen destroys the ad it showed.
            activity.finish()
            assertTrue(ad.destroyed)
        } finally {
            manager.nativeAds.clear()
            manager.isLoading = false
            manager.setOnFailCallback(null)
        }
    }
}

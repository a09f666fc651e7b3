/*
 * Runs app-wide behaviour under Robolectric, moving the looper clock with idle. It covers the
 * reconnect task after a connection, the app-open ad on returning to the foreground, and the
 * interstitial and native ad managers. The ad managers and Open are singletons shared across
 * tests, so resetAds runs before each test and the foreground test resets Open itself.
 */
package com.bridara.uicode

import ads.AdMobInterstitialManager
import ads.AppLovinInterstitialManager
import ads.NativeAdManager
import android.app.Activity
import android.content.Intent
import com.bridara.app
import com.bridara.drainStarted
import com.bridara.idle
import com.bridara.launch
import com.bridara.nextStarted
import com.bridara.resetAds
import com.bridara.resetOpen
import com.bridara.startProcessLifecycle
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reads a private field by reflection. The cast is unchecked, so a wrong T fails only where the
 * value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.field(name: String) = javaClass.getDeclaredField(name).run { isAccessible = true; get(this@field) as T }

@RunWith(RobolectricTestRunner::class)
class AppWideTest {

    @Before
    fun reset() = resetAds()

    @Test
    fun reconnectTaskAfterConnected() {
        // CONNECTED schedules a reconnect. Nothing has started 1 s before the 10-minute mark, and
        // within the next 5 minutes MMSMainActivity starts with ACTION_RECONNECT and
        // FLAG_ACTIVITY_NEW_TASK.
        app.updateState("CONNECTED", "", 0, null, null)
        idle(10 * 60_000L - 1000)
        assertNull(nextStarted())
        idle(5 * 60_000L)
        val i = nextStarted()!!
        assertEquals(MMSMainActivity::class.java.name, i.component!!.className)
        assertEquals(MMSMainActivity.ACTION_RECONNECT, i.action)
        assertTrue(i.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // After one minute of CONNECTED, a NOPROCESS or null state stops the pending reconnect: 15
        // minutes then pass with nothing started. The stop value doubles as the assert message.
        for (stop in listOf("NOPROCESS", null)) {
            app.updateState("CONNECTED", "", 0, null, null)
            idle(60_000)
            app.updateState(stop, "", 0, null, null)
            idle(15 * 60_000L)
            assertNull(stop, nextStarted())
        }
        // With the app disabled, CONNECTED leads to no start.
        app.enabled = false
        app.updateState("CONNECTED", "", 0, null, null)
        idle(15 * 60_000L)
        assertNull(nextStarted())
    }

    @Test
    fun appOpenOnReturnToForeground() {
        // The app-open logic follows process foreground changes, so the process lifecycle is
        // started for this application first.
        startProcessLifecycle()
        val open = resetOpen()
        val c = launch(MMSMainActivity::class.java)
        // ProcessLifecycleOwner posts its pause and stop with a delay after the last activity
        // stops, so 1000 ms lets both arrive.
        fun background() { c.pause().stop(); idle(1000) }
        fun foreground() { c.restart().resume(); idle(20) }

        // with the flag 1 the splash comes back, only to close itself
        open.startCount = 1
        // Drops activities started by the launch, so nextStarted sees only the one caused by
        // returning.
        drainStarted()
        background(); foreground()
        val i = nextStarted()!!
        assertEquals(MMSSplashActivity::class.java.name, i.component!!.className)
        assertTrue(i.getBooleanExtra("sp_finish", false))

        // otherwise a loaded ad is shown once, on the activity in front
        open.startCount = 0
        val shown = mutableListOf<Activity>()
        // Records the activity that show runs on. It never fires the dismiss callback, so the test
        // does that by hand.
        val ad = object : AppOpenAd() { override fun show(activity: Activity) { shown += activity } }
        open.appOpenAd = ad
        background(); foreground()
        assertEquals(listOf<Activity>(c.get()), shown)
        assertTrue(open.isShowingAd)
        // Dismissing clears isShowingAd and the spent ad.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertFalse(open.isShowingAd)
        assertNull(open.appOpenAd)
        // With no ad loaded, another return shows nothing and starts no splash.
        background(); foreground()
        assertEquals(1, shown.size)
        assertNull(nextStarted())
        c.pause().stop().destroy()
    }

    @Test
    fun adCallbacksRunOnceAndChainWithoutFill() {
        val a = launch(MMSAboutActivity::class.java).get()
        val admob = AdMobInterstitialManager.instance
        val max = AppLovinInterstitialManager.instance
        // No ad is filled by these loads, so each showAd below goes straight to its callback.
        admob.loadAd(); max.loadAd(a)
        idle(20)
        var dismissed = 0; var closed = 0
        // AdMob's dismiss chains into AppLovin's show. Extra shows leave both counters at 1, so
        // each callback runs once and is then dropped.
        admob.onDismissCallback = { dismissed++; max.onAdClosed = { closed++ }; max.showAd() }
        admob.showAd(a); admob.showAd(a); max.showAd()
        assertEquals(listOf(1, 1), listOf(dismissed, closed))

        // a shown interstitial is spent: the next show finds none, and loadAd loads a fresh one
        var shown = 0
        val ad = object : InterstitialAd() { override fun show(activity: Activity) { shown++ } }
        val maxAd = object : MaxInterstitialAd("u", a) { override fun showAd() { shown++ } }
        // Seeds one ad in each manager's private loadedAds.
        admob.field<MutableList<InterstitialAd>>("loadedAds").add(ad)
        max.field<MutableList<MaxInterstitialAd>>("loadedAds").add(maxAd)
        admob.onDismissCallback = { dismissed++ }
        admob.showAd(a)
        // Dismissal of the shown AdMob ad counts once. The later showAd finds no ad and no
        // callback left. On the AppLovin side, only the second, empty showAd reaches onAdClosed,
        // giving 2, 2, 2.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        admob.showAd(a)
        max.onAdClosed = { closed++ }
        max.showAd(); max.showAd()
        assertEquals(listOf(2, 2, 2), listOf(shown, dismissed, closed))
        // loadAd sets isLoading straight away, before any result arrives.
        admob.loadAd(); max.loadAd(a)
        assertEquals(listOf(true, true), listOf(admob.field<Boolean>("isLoading"), max.field<Boolean>("isLoading")))
        idle(20)

        // native: the AdMob no fill falls back to AppLovin, then the caller's callback runs once
        val native = NativeAdManager.instance
        var ready = 0
        native.setOnFailCallback { ready++ }
        // A second loadAdMob during the first adds no extra run. The callback runs once, after
        // AdMob's no fill has fallen back to AppLovin.
        native.loadAdMob("id", app); native.loadAdMob("id", app)
        assertEquals(0, ready)
        idle(20)
        assertEquals(1, ready)
        // Nothing was filled, so neither an ad nor a view is returned.
        assertNull(native.getNativeAd()); assertNull(native.getNativeView())
        // A later AppLovin load does not run the spent callback again.
        native.loadMaxNativeAd(app)
        idle(20)
        assertEquals(1, ready)

        // ads off: the callback runs at once, nothing is loaded
        app.enabled = false
        native.setOnFailCallback { ready++ }
        native.loadAdMob("id", app)
        assertEquals(2, ready)
    }
}

/*
 * Tests the splash screen. On first launch it records first_time and moves to the main screen
 * after about three seconds. It reads the install referrer from a faked Play Store service and
 * classifies it into the in_naa flag and one analytics event. The flag selects a 7000 or 3000 ms
 * splashDelay and whether the app-open ad starts. Other tests cover the sp_finish extra, the back
 * key, and ads being turned off once first_time is more than a week old. Each test begins with the
 * ad and app-open state reset.
 */
package com.bridara.uicode

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.view.KeyEvent
import com.bridara.adata.Open
import com.bridara.app
import com.bridara.drainStarted
import com.bridara.idle
import com.bridara.launch
import com.bridara.nextStarted
import com.bridara.resetAds
import com.bridara.resetOpen
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun reset() { resetAds(); resetOpen() }

    /**
     * By default, the splash is launched with the same intent the launcher would use.
     */
    private fun splash(intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)) =
        launch(MMSSplashActivity::class.java, intent).get()

    private fun mainStarted() = nextStarted()?.component?.className == MMSMainActivity::class.java.name

    /** A Play Store that answers the install referrer service with [referrer]. */
    private fun playStore(referrer: String) {
        // The Play Store package, a resolve entry for the referrer bind action and a bound service
        // are all registered. Without them, binding to the referrer service would not resolve.
        val cn = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = cn.packageName; versionCode = 80837300 })
        pm.addResolveInfoForIntent(Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(cn),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = cn.packageName; name = cn.className } })
        // The bound service answers the referrer request with a Bundle whose install_referrer is
        // the given string.
        shadowOf(app).setComponentNameAndServiceForBindService(cn, object : IGetInstallReferrerService.Stub() {
            override fun c(b: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    @Test
    fun firstLaunchThenLaterLaunch() {
        var s = splash()
        // The first launch stores a first_time greater than zero.
        assertTrue(app.sp.getLong("first_time", 0) > 0)
        // At 2900 ms, the progress is past 50 and the main screen has not started. By 3100 ms, the
        // main screen has started and the splash is finishing.
        idle(2900)
        assertTrue(s.binding.progress.progress > 50)
        assertFalse(mainStarted())
        idle(200)
        assertTrue(mainStarted())
        assertTrue(s.isFinishing)

        // later launch: "in_naa" 1 gives the 7 s timeout, and the app-open ad's no fill opens the main screen
        app.sp.edit().putInt("in_naa", 1).commit()
        s = splash()
        assertEquals(7000L, s.splashDelay)
        // The app-open ad was started once, and reconnectAttempts is 1.
        assertEquals(1, Open.getInstance.startCount)
        assertEquals(1, app.reconnectAttempts)
        idle(20)
        assertTrue(mainStarted())
    }

    @Test
    fun referrerIsClassifiedAndLogged() {
        // Four cases are checked. A facebook source gives fb_type and flag 1. Organic google-play
        // gives other_type and flag 0. Any other non-empty referrer gives admit_type and flag 1.
        // An empty referrer logs nothing and gives flag 0.
        for ((ref, event, flag) in listOf(
            Triple("utm_source=facebook", "fb_type", 1), Triple("utm_source=google-play&utm_medium=organic", "other_type", 0),
            Triple("xyz", "admit_type", 1), Triple("", null, 0))) {
            // Preferences, reconnectAttempts and logs are cleared so each case runs as a first
            // launch with a fresh log.
            app.sp.edit().clear().commit()
            app.reconnectAttempts = 0
            ShadowLog.clear()
            playStore(ref)
            val s = splash()
            idle(100)
            assertEquals(ref, flag, app.sp.getInt("in_naa", 0))
            assertEquals(ref, flag, Open.getInstance.startCount)
            val logs = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
            // When an event is expected, exactly one FirebaseAnalytics log line must hold both the
            // event name and the referrer.
            if (event == null) assertTrue(logs.isEmpty()) else assertTrue(logs.toString(), logs.single().contains(event) && logs.single().contains(ref))
            // The delay is 7000 ms when the flag is 1 and 3000 ms otherwise.
            assertEquals(if (flag == 1) 7000L else 3000L, s.splashDelay)
            s.finish()
        }
    }

    @Test
    fun finishExtraBackKeyAndStaleFirstTime() {
        // A first_time one hour old still leaves ads enabled.
        app.sp.edit().putLong("first_time", System.currentTimeMillis() - 3_600_000).commit()
        // With sp_finish set, the splash finishes after its delay and starts no other screen.
        var s = splash(Intent(app, MMSSplashActivity::class.java).putExtra("sp_finish", true))
        assertTrue(app.enabled)
        idle(3100)
        assertTrue(s.isFinishing)
        assertNull(nextStarted())

        s = splash()
        // The back key finishes the splash at once, and nothing starts even after the delay
        // passes.
        s.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(s.isFinishing)
        idle(3100)
        assertNull(nextStarted())

        // a week after the first launch ads are off; with the flag 1 the splash then leaves at once
        app.sp.edit().putLong("first_time", System.currentTimeMillis() - 169 * 3_600_000L).putInt("in_naa", 1).commit()
        // 169 hours is past a week. Old started intents are drained so mainStarted sees only this
        // launch.
        drainStarted()
        s = splash()
        assertFalse(app.enabled)
        // The main screen starts without any idle time.
        assertTrue(mainStarted())
    }
}

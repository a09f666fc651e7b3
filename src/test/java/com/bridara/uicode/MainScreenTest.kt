/*
 * Drives the main VPN screen through its connect and disconnect flow: the VPN permission prompt
 * and its answer, the CONNECTING state, the geo check, the result screen and the stop. The helpers
 * share one activity. main records its controller so tearDown can destroy it. tap clicks the root
 * layout. connected polls until vpnJob has completed in CONNECTED. next returns the next intent
 * started for a result. answer sends a result code back to that intent. Tests change shared state
 * that the screen reads: the saved node index, NodeRepository.progress, the country code served by
 * Geo and the VPN prepare result.
 */
package com.bridara.uicode

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.bridara.Geo
import com.bridara.app
import com.bridara.idle
import com.bridara.json
import com.bridara.launch
import com.bridara.res
import com.bridara.resetAds
import com.bridara.waitFor
import com.bridara.uicode.MMSMainActivity.ConnectionState.CONNECTED
import com.bridara.uicode.MMSMainActivity.ConnectionState.CONNECTING
import com.bridara.uicode.MMSMainActivity.ConnectionState.DISCONNECTED
import com.daidos.mianogs.R
import de.blinkt.openvpn.core.VpnStatus
import node.NodeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The Geo lambda reads this field on each request. Changing it before main() changes the
     * country_code that the connect's geo check receives.
     */
    private var country = "US"
    private lateinit var geo: Geo
    /**
     * This stays null in any test that never launches the screen, so tearDown skips the lifecycle
     * calls.
     */
    private var ctl: ActivityController<MMSMainActivity>? = null

    @Before
    fun setUp() {
        resetAds()
        ShadowVpnService.setPrepareResult(null) // VPN permission granted
        // progress >= 100: every connect takes the geo-checked node path
        NodeRepository.progress = 1000
        geo = Geo { json("""{"country_code":"$country"}""") }
    }

    @After
    fun tearDown() { ctl?.pause()?.stop()?.destroy(); geo.close() }

    /**
     * The optional intent is passed to launch, which lets a test start the screen with a given
     * action.
     */
    private fun main(intent: Intent? = null) = launch(MMSMainActivity::class.java, intent).also { ctl = it }.get()

    private fun MMSMainActivity.tap() = binding.rootLayout.performClick()

    /**
     * The job must have finished and the state must be CONNECTED. idle(20) then runs the posted UI
     * updates before the assertions read the views.
     */
    private fun MMSMainActivity.connected() { waitFor { vpnJob!!.isCompleted && connectionState == CONNECTED }; idle(20) }

    private fun MMSMainActivity.next() = shadowOf(this).nextStartedActivityForResult?.intent

    /**
     * This calls next(), so it answers the next started-for-result intent. It fails on !! if
     * nothing was started.
     */
    private fun MMSMainActivity.answer(code: Int) = shadowOf(this).receiveResult(next()!!, code, null)

    @Test
    fun nodePermissionConnectStop() {
        // With saved node index 2, the node row shows Germany with the German flag.
        app.sp.edit().putInt("node_select_index", 2).commit()
        val m = main()
        val b = m.binding
        assertEquals("Germany", b.nodeText.text.toString())
        assertEquals(View.VISIBLE, b.nodeFlagBackground.visibility)
        assertEquals(R.drawable.flag_de, b.nodeFlag.res())

        val ask = Intent("android.net.vpn.PREPARE")
        // A non-null prepare result means the system still has to ask for VPN permission, so the
        // tap starts that intent for a result instead of connecting.
        ShadowVpnService.setPrepareResult(ask)
        m.tap()
        // peek does not remove the intent, so answer() can still receive it.
        assertEquals(ask, shadowOf(m).peekNextStartedActivityForResult().intent)
        // A cancelled permission shows the no-connection toast and keeps the screen DISCONNECTED.
        m.answer(Activity.RESULT_CANCELED)
        assertEquals(app.getString(R.string.no_connection_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(DISCONNECTED, m.connectionState)

        m.tap()
        // The tap starts the prepare intent again. Clearing it before answering OK lets the
        // connect go ahead.
        ShadowVpnService.setPrepareResult(null)
        m.answer(Activity.RESULT_OK)
        assertEquals(CONNECTING, m.connectionState)
        assertEquals(View.VISIBLE, b.imageConnecting.visibility)
        assertEquals(app.getString(R.string.connecting), b.statusText.text.toString())

        m.connected()
        // Exactly one geo request is made during the connect.
        assertEquals(listOf("https://api.ip.sb/geoip"), geo.asked)
        assertEquals(R.mipmap.ic_btn_stop, b.actionButton.res())
        assertEquals(R.mipmap.ic_state_connected, b.imageState.res())
        assertEquals(View.GONE, b.imageConnecting.visibility)
        assertEquals("Connected", b.statusText.text.toString())
        // Once connected, the screen starts MMSConnectActivity with show_type 2.
        val result = m.next()!!
        assertEquals(MMSConnectActivity::class.java.name, result.component!!.className)
        assertEquals(2, result.getIntExtra("show_type", 0))

        // Tapping while connected stops the connection and restores the start button and the
        // not-connected texts.
        m.tap()
        idle(20)
        assertEquals(DISCONNECTED, m.connectionState)
        assertEquals(R.mipmap.ic_btn_start, b.actionButton.res())
        assertEquals(R.mipmap.ic_state_not_connected, b.imageState.res())
        assertEquals(app.getString(R.string.not_connected), b.statusText.text.toString())
        assertTrue(m.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertTrue(m.isFinishing)
    }

    @Test
    fun countdownStopsAConnectThatNeverConnects() {
        val m = main()
        m.tap()
        VpnStatus.removeStateListener(m) // the engine never reports CONNECTED to the screen
        val t0 = System.currentTimeMillis()
        // Waits up to 25 s. The following check shows that the countdown ended the connect only
        // after more than 14 s.
        waitFor(25_000) { m.connectionState == DISCONNECTED }
        assertTrue(System.currentTimeMillis() - t0 > 14_000)
        idle(20)
        assertEquals(R.mipmap.ic_btn_start, m.binding.actionButton.res())
        assertEquals(app.getString(R.string.not_connected), m.binding.statusText.text.toString())
        assertEquals(View.GONE, m.binding.imageConnecting.visibility)
    }

    @Test
    fun geoCheckAndMissedTryStopTheConnection() {
        // When the geo reply carries country code "cn", the connect ends DISCONNECTED once the
        // check completes.
        country = "cn"
        val m = main()
        m.tap()
        waitFor { m.vpnJob!!.isCompleted }
        idle(20)
        assertEquals(DISCONNECTED, m.connectionState)
        assertEquals(app.getString(R.string.not_connected), m.binding.statusText.text.toString())

        NodeRepository.progress = -100 // (0..100).random() <= progress never holds
        m.tap()
        waitFor { m.vpnJob!!.isCompleted }
        idle(20)
        assertEquals(DISCONNECTED, m.connectionState)
        // The missed try moved progress from -100 to -60.
        assertEquals(-60, NodeRepository.progress)
        // The geo server was asked only once over both taps, so the missed try made no geo
        // request.
        assertEquals(1, geo.asked.size)
    }

    @Test
    fun rowsOpenScreensAndNodePickReconnects() {
        val m = main()
        m.binding.nodeItem.performClick()
        // next() removes the node-list intent, so the following answer() goes to the settings
        // screen.
        assertEquals(MMSNodeActivity::class.java.name, m.next()!!.component!!.className)
        m.binding.setting.performClick()
        assertEquals(MMSSettingActivity::class.java.name, shadowOf(m).peekNextStartedActivityForResult().intent.component!!.className)
        // Returning OK from settings leaves the screen DISCONNECTED.
        m.answer(Activity.RESULT_OK)
        assertEquals(DISCONNECTED, m.connectionState)

        m.tap()
        m.connected()
        // Removes the result-screen intent left by connected(), so the next answer() reaches the
        // node picker.
        m.next()
        m.binding.nodeItem.performClick()
        // Picking a node with OK while connected starts a new connect, so the state returns to
        // CONNECTING.
        m.answer(Activity.RESULT_OK)
        assertEquals(CONNECTING, m.connectionState)
        m.connected()

        // AppContext's reconnect intent reaching the open screen
        ctl!!.newIntent(Intent(MMSMainActivity.ACTION_RECONNECT))
        assertEquals(CONNECTING, m.connectionState)
        m.connected()
        // Drains the remaining started intents so the last check reads only the intent started by
        // the loc click.
        while (m.next() != null) Unit

        m.binding.loc.performClick()
        assertEquals(MMSNodeActivity::class.java.name, m.next()!!.component!!.className)
    }

    @Test
    fun adFlagShowsAdAreaAndReconnectIntentStarts() {
        // With reconnectAttempts at 1 and a reconnect intent, the ad area is shown and the state
        // image is hidden. The launch also begins a connect, and after it the state image shows
        // the not-connected icon.
        app.reconnectAttempts = 1
        val m = main(Intent(app, MMSMainActivity::class.java).setAction(MMSMainActivity.ACTION_RECONNECT))
        assertEquals(View.VISIBLE, m.binding.nativeTop.root.visibility)
        assertEquals(View.GONE, m.binding.imageState.visibility)
        m.connected()
        assertEquals(R.mipmap.ic_state_not_connected, m.binding.imageState.res())
    }
}

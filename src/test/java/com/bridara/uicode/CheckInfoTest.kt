/*
 * Tests the screen that shows the device's IP, continent, country and city, using a local fake geo
 * server. Each case stores the response it wants in reply, launches MMSCheckInfoActivity, waits
 * until the loading view is gone and reads the four text fields. The lambda given to Geo returns
 * whatever reply holds when it is called, so shown must assign reply before it launches the
 * screen.
 */
package com.bridara.uicode

import android.view.KeyEvent
import android.view.View
import com.bridara.Geo
import com.bridara.json
import com.bridara.launch
import com.bridara.resetAds
import com.bridara.waitFor
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInfoTest {
    private var reply: MockResponse = json("")
    private lateinit var geo: Geo

    @Before
    fun setUp() { resetAds(); geo = Geo { reply } }

    @After
    fun tearDown() = geo.close()

    /** Opens the screen, waits until the request ends, returns [ip, continent, country, city]. */
    private fun shown(r: MockResponse): List<String> {
        reply = r
        val c = launch(MMSCheckInfoActivity::class.java)
        val b = c.get().binding
        // Waiting for the loading view to reach GONE is the test's sign that the request has
        // ended, whether it succeeded or failed.
        waitFor { b.loading.visibility == View.GONE }
        return listOf(b.tvIpAddress, b.tvContinent, b.tvCountry, b.tvCity).map { it.text.toString() }
            .also { c.pause().stop().destroy() }
    }

    @Test
    fun locationShown() {
        assertEquals(listOf("1.2.3.4", "EU", "Germany", "Berlin"),
            shown(json("""{"ip":"1.2.3.4","continent_code":"EU","country":"Germany","city":"Berlin"}""")))
        // geo.asked lists each URL the screen requested, so this checks that exactly one request
        // went to the geoip endpoint.
        assertEquals(listOf("https://api.ip.sb/geoip"), geo.asked)
    }

    @Test
    fun missingFieldMalformedBodyAndNon200() {
        // When a field is missing from the JSON, only that field shows "No data". A body that is
        // not JSON gives "No data" in all four fields.
        assertEquals(listOf("1.2.3.4", "EU", "No data", "No data"), shown(json("""{"ip":"1.2.3.4","continent_code":"EU"}""")))
        assertEquals(List(4) { "No data" }, shown(json("<html>")))
        // With status 500, all four fields stay empty, even though the body holds an ip.
        assertEquals(List(4) { "" }, shown(json("""{"ip":"1.2.3.4"}""", 500)))
    }

    @Test
    fun backKeyCloses() {
        val a = launch(MMSCheckInfoActivity::class.java).get()
        // The back key-up is consumed (returns true) and finishes the activity.
        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertTrue(a.isFinishing)
    }
}

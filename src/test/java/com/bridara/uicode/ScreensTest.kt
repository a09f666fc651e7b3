/*
 * Tests the smaller screens one at a time: the node list, the improve progress screen, the result
 * screen with its rating, settings with its rating dialog, about and FAQ, plus the back key on
 * each. open launches a screen with an optional show_type extra. started and marketOpened compare
 * the intent that nextStarted returns with a class name or a store URL. Tests save
 * node_select_index or rating_value to the shared preferences before launch, because the screens
 * read those values when they open.
 */
package com.bridara.uicode

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.mms.ui.RatingDialog
import com.bridara.app
import com.bridara.idle
import com.bridara.launch
import com.bridara.nextStarted
import com.bridara.res
import com.bridara.resetAds
import com.daidos.mianogs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun reset() = resetAds()

    /**
     * When showType is null, no show_type extra is put on the intent.
     */
    private fun <T : Activity> open(cls: Class<T>, showType: Int? = null) =
        launch(cls, Intent(app, cls).apply { showType?.let { putExtra("show_type", it) } }).get()

    private fun started(cls: Class<*>) = nextStarted()?.component?.className == cls.name

    private fun Activity.back() = onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

    /**
     * Matches the store details link for the app's own package id.
     */
    private fun marketOpened(): Boolean = nextStarted()?.data?.toString() == "market://details?id=com.daidos.mianogs"

    @Test
    fun nodeList() {
        // With saved index 3, row 3 is the selected row, and its title reads United Kingdom.
        app.sp.edit().putInt("node_select_index", 3).commit()
        val a = open(MMSNodeActivity::class.java)
        assertEquals(View.VISIBLE, a.binding.content.visibility)
        // After 1100 ms, the loading content is hidden and the list is shown, with progress at
        // 100.
        idle(1100)
        assertEquals(View.GONE, a.binding.content.visibility)
        assertEquals(View.VISIBLE, a.binding.list.visibility)
        assertEquals(100, a.binding.progress.progress)
        // Holders for the first six adapter positions must exist, which requires the list to be
        // laid out.
        val rows = (0 until 6).map { a.binding.list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Europe", rows[1].findViewById<TextView>(R.id.text)!!.text.toString())
        // Among rows 0, 2, 3 and 5, only row 3 has its arrow selected.
        assertEquals(listOf(false, false, true, false), listOf(0, 2, 3, 5).map { rows[it].findViewById<View>(R.id.selectArrow)!!.isSelected })
        assertEquals("United Kingdom", rows[3].findViewById<TextView>(R.id.nodeTitle)!!.text.toString())
        // Clicking row 5 saves index 5, sets RESULT_OK and finishes the screen.
        rows[5].performClick()
        assertEquals(5, app.sp.getInt("node_select_index", 0))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)

        // leaving before the list shows ends the loading animator
        val c = launch(MMSNodeActivity::class.java)
        // The animator exists right after launch. Destroying the screen before the list appears
        // must leave it stopped.
        val animator = c.get().loadingAnimator!!
        c.pause().stop().destroy()
        assertFalse(animator.isRunning)
    }

    @Test
    fun improveProgressThenResult() {
        val a = open(MMSImproveActivity::class.java, 1)
        idle(1000)
        val p = a.binding.progress.progress
        // After 1000 ms, the progress is somewhere between 2 and 99, the message shows the same
        // number as a percent, and the result screen has not started yet.
        assertTrue(p in 2..99)
        assertEquals("$p%", a.binding.message.text.toString())
        assertFalse(started(MMSConnectActivity::class.java))
        // After about 2100 ms in total, the progress reads 100%. The result screen then starts
        // with the same show_type 1, and this screen finishes.
        idle(1100)
        assertEquals(100, a.binding.progress.progress)
        assertEquals("100%", a.binding.message.text.toString())
        val i = nextStarted()!!
        assertEquals(MMSConnectActivity::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("show_type", 0))
        assertTrue(a.isFinishing)
    }

    @Test
    fun resultLooksAndSavedRating() {
        app.sp.edit().putInt("rating_value", 2).commit()
        // Three cases are checked. show_type 1 gives the not-connected look with tips. show_type 2
        // and a missing extra both give the connected look with the rating row.
        for ((type, connected) in listOf(1 to false, 2 to true, null to true)) {
            val b = open(MMSConnectActivity::class.java, type).binding
            val on = if (connected) View.VISIBLE else View.GONE
            val tips = if (connected) View.GONE else View.VISIBLE
            assertEquals("$type", if (connected) R.mipmap.ic_state_connected else R.mipmap.ic_state_not_connected, b.thumbnail.res())
            assertEquals("$type", listOf(on, tips, tips), listOf(b.rating.visibility, b.tipTitle.visibility, b.tipText.visibility))
            if (!connected) assertEquals(listOf(R.string.tip_title, R.string.tip_text).map { app.getString(it) }, listOf(b.tipTitle.text.toString(), b.tipText.text.toString()))
            // The saved rating of 2 appears in every case, and the ad area stays hidden.
            assertEquals(2f, b.ratingBar.rating)
            assertEquals(View.GONE, b.nativeItem.root.visibility)
        }
    }

    @Test
    fun resultRatingRule() {
        val a = open(MMSConnectActivity::class.java, 2)
        // Setting 4 stars saves 4 and opens the store page. Setting 3 stars saves 3, starts
        // nothing and shows the rate toast.
        a.binding.ratingBar.rating = 4f
        assertEquals(4, app.sp.getInt("rating_value", 0))
        assertTrue(marketOpened())
        a.binding.ratingBar.rating = 3f
        assertEquals(3, app.sp.getInt("rating_value", 0))
        assertNull(nextStarted())
        assertEquals(app.getString(R.string.rate_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsRowsAndRatingDialog() {
        // The saved rating of 4 is prefilled in the dialog's rating bar.
        app.sp.edit().putInt("rating_value", 4).commit()
        val a = open(MMSSettingActivity::class.java)
        a.binding.topCard.performClick()
        assertTrue(started(MMSAboutActivity::class.java))
        a.binding.middleCard.performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), nextStarted()!!.data.toString())

        a.binding.bottomCard.performClick()
        val d = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(d.isShowing)
        assertEquals(4f, d.binding.ratingBar.rating)
        // Clicking the card at 4 stars opens the store. At 2 stars, it saves 2, starts nothing and
        // shows the rate toast.
        d.binding.card.performClick()
        assertTrue(marketOpened())
        d.binding.ratingBar.rating = 2f
        d.binding.card.performClick()
        assertEquals(2, app.sp.getInt("rating_value", 0))
        assertNull(nextStarted())
        assertEquals(app.getString(R.string.rate_toast), ShadowToast.getTextOfLatestToast())

        // The image acts as the back control and finishes settings.
        a.binding.image.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun about() {
        val a = open(MMSAboutActivity::class.java)
        assertEquals("Version 1.5.4", a.binding.version.text.toString())
        a.binding.actBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun faq() {
        val a = open(MMSAppFaqActivity::class.java)
        val n = app.getString(R.string.app_name)
        // The FAQ titles and the first answer are built by putting the app name into the strings.
        assertEquals(listOf("What is $n and what does $n do?", app.getString(R.string.faq_vpn_text, n, n),
            "How do I connect with $n?", "Why is $n unavailable in my region?"),
            with(a.binding) { listOf(firstTitle, firstContent, connectTitle, unavailableTitle) }.map { it.text.toString() })
        assertTrue(a.back())
        assertTrue(a.isFinishing)
    }

    @Test
    fun backKeysCloseScreensWithNoAdLoaded() {
        // The improve screen consumes the back key but finishes only after the 2100 ms idle, and
        // it starts no result screen.
        val improve = open(MMSImproveActivity::class.java, 2)
        assertTrue(improve.back())
        idle(2100)
        assertTrue(improve.isFinishing)
        assertNull(nextStarted())
        // The node list, result and settings screens finish at once on the back key.
        for (cls in listOf(MMSNodeActivity::class.java, MMSConnectActivity::class.java, MMSSettingActivity::class.java)) {
            val a = open(cls)
            assertTrue(cls.name, a.back())
            assertTrue(cls.name, a.isFinishing)
        }
    }
}

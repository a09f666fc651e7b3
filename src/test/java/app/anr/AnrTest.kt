/*
 * Tests the ANR monitor and the report sender under Robolectric without using the network.
 * ErrorStates replaces ActivityManager's error-state query with a list that each test sets. Setup
 * forces the Facebook SDK into an initialized state by reflection and queues executor work in
 * tasks instead of running it. It also empties the report directory and clears
 * AnrMonitor.lastStack. Each test then checks the saved anr_log_ files, or the one queued request
 * and its callback, to see what was reported, sent and deleted.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.AsyncTask
import android.os.Process
import com.facebook.FacebookRequestError
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnrTest.ErrorStates::class])
class AnrTest {
    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo>? = list

        /**
         * Kept in the companion so the shadow instance Robolectric creates reads whatever list the
         * test assigned.
         */
        companion object { var list: List<ProcessErrorStateInfo>? = null }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val tasks = mutableListOf<Runnable>()
    private lateinit var dir: File
    /**
     * A getter, so each use asks the application for the service afresh.
     */
    private val am get() = app.getSystemService(ActivityManager::class.java)!!

    /**
     * Reads FacebookSdk's private initialized flag by reflection. Setup sets it true and teardown
     * sets it false.
     */
    private fun initialized() =
        FacebookSdk::class.java.getDeclaredField("sdkInitialized").apply { isAccessible = true }.get(null) as AtomicBoolean

    @Before
    fun sdk() {
        // The context is injected directly because the SDK's own initialization call is never
        // made.
        FacebookSdk::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(null, app)
        initialized().set(true)
        FacebookSdk.setApplicationId("1")
        // SDK background work is only queued. A test can then inspect a request and call its
        // callback by hand, and an empty list shows that nothing was sent.
        FacebookSdk.setExecutor { tasks += it }
        dir = InstrumentUtility.getInstrumentReportDir()!!
        // Clearing old files and the remembered stack keeps each test's results from leaking into
        // the next.
        dir.listFiles()!!.forEach { it.delete() }
        AnrMonitor.lastStack = ""
    }

    @After
    fun reset() = initialized().set(false)

    /**
     * The defaults give a not-responding entry for this app's own uid. Each override turns it into
     * a case that must be ignored.
     */
    private fun nr(uid: Int = Process.myUid(), condition: Int = ProcessErrorStateInfo.NOT_RESPONDING) =
        ProcessErrorStateInfo().also { it.uid = uid; it.condition = condition; it.shortMsg = "hang" }

    private fun reports() = dir.list()!!.filter { it.startsWith("anr_log_") }.sorted()

    private fun write(ts: Long, body: String = """{"timestamp":$ts,"reason":"r","callstack":"[]"}""") =
        File(dir, "anr_log_$ts.json").writeText(body)

    private fun sent(): GraphRequest {
        // single fails the test when no task or more than one task was queued.
        val r = tasks.single()
        // The queued Runnable holds the GraphRequestAsyncTask in a field. The field is found by
        // type rather than by name, and the first request is taken.
        val task = r.javaClass.declaredFields.first { AsyncTask::class.java.isAssignableFrom(it.type) }
        return (task.apply { isAccessible = true }.get(r) as GraphRequestAsyncTask).requests[0]
    }

    @Test
    fun reportMainSavesOneReportPerStack() {
        ErrorStates.list = listOf(nr())
        // The second call sees the same stack and must save nothing. Deleting the first file makes
        // any new file show up in the final check.
        repeat(2) {
            AnrMonitor.reportMain(am)
            if (it == 0) {
                val f = File(dir, reports().single())
                assertEquals("hang", JSONObject(f.readText()).getString("reason"))
                f.delete()
            }
        }
        assertEquals(emptyList<String>(), reports())
    }

    @Test
    fun reportMainSkipsOtherProcessesAndNonSdkMainThread() {
        // Neither entry qualifies: one belongs to another uid, and the other is a crash rather
        // than not responding.
        ErrorStates.list = listOf(nr(uid = Process.myUid() + 1), nr(condition = ProcessErrorStateInfo.CRASHED))
        AnrMonitor.reportMain(am)
        ErrorStates.list = listOf(nr())
        // A qualifying entry is reported from a background thread and must also be ignored.
        thread { AnrMonitor.reportMain(am) }.join()
        assertEquals(emptyList<String>(), reports())
        assertEquals("", AnrMonitor.lastStack)
    }

    @Test
    fun sendReportsSendsFiveNewestAndDeletesOnlyOnSuccess() {
        (1L..7L).forEach { write(it) }
        // Of the eight files, 100 is the newest but lacks reason and callstack. So the five sent
        // are timestamps 7 down to 3.
        write(100, """{"timestamp":100}""")
        AnrReportSender.sendReports()
        val request = sent()
        // The path joins the application id set in setup, 1, with instruments.
        assertEquals("1/instruments", request.graphPath)
        val array = JSONArray(request.graphObject!!.getString("anr_reports"))
        assertEquals(listOf(7L, 6L, 5L, 4L, 3L), (0 until array.length()).map { JSONObject(array.getString(it)).getLong("timestamp") })
        val all = reports()
        // An error, success false and a missing success field each count as failure, and every
        // file must stay in place.
        request.callback!!.onCompleted(GraphResponse(request, null, FacebookRequestError(1, "t", "m")))
        request.callback!!.onCompleted(GraphResponse(request, null, "", JSONObject("""{"success":false}""")))
        request.callback!!.onCompleted(GraphResponse(request, null, "", JSONObject("{}")))
        assertEquals(all, reports())
        request.callback!!.onCompleted(GraphResponse(request, null, "", JSONObject("""{"success":true}""")))
        // Names sort as strings, so anr_log_100 falls between 1 and 2. Only the five sent files
        // are gone.
        assertEquals(listOf("anr_log_1.json", "anr_log_100.json", "anr_log_2.json"), reports())
    }

    @Test
    fun restrictedOrCrashShieldedDoesNothing() {
        write(1)
        ErrorStates.list = listOf(nr())
        // With a data processing option set, sendReports must queue nothing. The option is cleared
        // before the crash-shield part.
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
        AnrReportSender.sendReports()
        FacebookSdk.setDataProcessingOptions(null)
        CrashShieldHandler.enable()
        @Suppress("UNCHECKED_CAST")
        val crashing = CrashShieldHandler::class.java.getDeclaredField("crashingObjects").apply { isAccessible = true }.get(null) as MutableSet<Any>
        // Marking both classes as crashing makes the crash shield skip their code. reset and
        // disable in finally keep this from reaching other tests.
        crashing.addAll(listOf(AnrMonitor::class.java, AnrReportSender::class.java))
        try {
            AnrReportSender.sendReports()
            AnrMonitor.reportMain(am)
        } finally {
            CrashShieldHandler.reset()
            CrashShieldHandler.disable()
        }
        // No request was queued and the one report file remains, so neither call acted.
        assertTrue(tasks.isEmpty())
        assertEquals(listOf("anr_log_1.json"), reports())
    }
}

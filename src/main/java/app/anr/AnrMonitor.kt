/*
 * Detects when this app's own process is reported as not responding and saves the main thread's
 * stack trace as an instrument report. The Poller runnable gets the ActivityManager from the SDK's
 * application context and passes it to reportMain, which walks the processes in error state.
 * lastStack persists between calls, so the same stack is not saved twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

internal object AnrMonitor {
    val uid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStack: String = ""
    /**
     * Plain exceptions are dropped silently, and other throwables go to CrashShieldHandler; once
     * this object is flagged as crashing, later runs return at once.
     */
    val Poller: Runnable = object : Runnable {
        override fun run() {
            if (CrashShieldHandler.isObjectCrashing(this)) {
                return
            }
            try {
                val activityManager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                reportMain(activityManager)
            } catch (e: Exception) {
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, this)
            }
        }
    }

    fun reportMain(activityManager: ActivityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) {
            return
        }
        try {
            // A null list from processesInErrorState means there is nothing to report, so the
            // method returns.
            for (process in activityManager.processesInErrorState ?: return) {
                // Only NOT_RESPONDING entries with this process's uid count; crashed entries and
                // other apps' entries are skipped.
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != uid) {
                    continue
                }

                val mainThread = Looper.getMainLooper().thread
                val mainStack = mainThread.stackTrace
                val jsonStack = JSONArray()
                for (line in mainStack) {
                    jsonStack.put(line.toString())
                }

                val stackStr = jsonStack.toString()
                // A stack equal to the last saved one is skipped, as is a main thread that
                // isSDKRelatedThread rejects.
                if (stackStr == lastStack || !InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    continue
                }

                lastStack = stackStr
                InstrumentData.Builder.build(process.shortMsg, stackStr).save()
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }
}

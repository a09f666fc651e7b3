package app.anr

import app.report.ReportFileFilter
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

/**
 * Uploads saved ANR report files and removes the sent ones once the response signals success.
 */
internal object AnrReportSender {
    val isUploading : AtomicBoolean = AtomicBoolean(false)

    private object ReportOrder : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int = o1.compareTo(o2)
    }

    fun sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted) {
                return
            }

            val reservedFiles = InstrumentUtility.getInstrumentReportDir()?.listFiles(ReportFileFilter.INSTANCE) ?: emptyArray()
            // Files whose loaded report fails isValid are never sent or deleted here.
            val reports = reservedFiles.map { InstrumentData.Builder.load(it) }.filter { it.isValid }
            val reportsArray = JSONArray()

            // Sorted by InstrumentData's own ordering; only the first five of this order go in the
            // request.
            val sorted = reports.sortedWith(ReportOrder)
            // at most five reports are sent per request
            for (i in 0 until min(sorted.size, 5)) {
                reportsArray.put(sorted[i])
            }

            InstrumentUtility.sendReports(
                "anr_reports", reportsArray, GraphRequest.Callback { response ->
                    try {
                        // Only the five sent files are removed, and only when there is no error and
                        // the reply holds a true success field; otherwise they stay.
                        if (response.error != null || response.jsonObject == null || !response.jsonObject!!.getBoolean("success")) {
                            return@Callback
                        }
                        sorted.take(5).forEach { it.clear() }
                    } catch (e: JSONException) { }
                })
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
        }
    }
}

/*
 * Tests the contract for requesting several permissions and a contract that passes an intent
 * through unchanged. The first maps names to a request intent and back to a map of names to
 * granted flags. It also answers synchronously when nothing needs asking.
 */
package contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContractsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val c = RequestMultiplePermissionsContract()
    /**
     * This is the extra key that carries the permission names in both the request and the result
     * intent.
     */
    private val extra = "androidx.activity.result.contract.extra.PERMISSIONS"

    @Test
    fun requestPermissionsIntentAndResult() {
        val input = arrayOf("p.A", "p.B")
        val intent = c.createIntent(app, input)
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.action)
        assertEquals(input.toList(), intent.getStringArrayExtra(extra)!!.toList())
        val result = intent.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        // Grant codes pair with names by position, so p.A is true and p.B is false.
        assertEquals(mapOf("p.A" to true, "p.B" to false), c.parseResult(Activity.RESULT_OK, result))
    }

    @Test
    fun synchronousResult() {
        // An empty request has an empty map as its immediate result.
        assertEquals(emptyMap<String, Boolean>(), c.getSynchronousResult(app, emptyArray())!!.value)
        shadowOf(app).grantPermissions("p.A", "p.B")
        assertEquals(mapOf("p.A" to true, "p.B" to true), c.getSynchronousResult(app, arrayOf("p.A", "p.B"))!!.value)
        // If any permission, here p.C, is not granted, there is no synchronous result, and the
        // request must go through the intent.
        assertNull(c.getSynchronousResult(app, arrayOf("p.A", "p.C")))
    }

    @Test
    fun parseResultEdges() {
        val grants = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        val full = Intent().putExtra(extra, arrayOf("p.A", "p.B")).putExtra(grants, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        // A cancelled result gives an empty map, even with full data. A null intent gives an empty
        // map. A missing names extra also gives an empty map.
        assertEquals(emptyMap<String, Boolean>(), c.parseResult(Activity.RESULT_CANCELED, full))
        assertEquals(emptyMap<String, Boolean>(), c.parseResult(Activity.RESULT_OK, null))
        assertEquals(emptyMap<String, Boolean>(), c.parseResult(Activity.RESULT_OK, Intent().putExtra(grants, intArrayOf(0))))
        // Null names are dropped before pairing, so [null, p.B, p.C] becomes [p.B, p.C]. With only
        // one grant code, only p.B is paired, as false.
        val short = Intent().putExtra(extra, arrayOf(null, "p.B", "p.C")).putExtra(grants, intArrayOf(PERMISSION_DENIED))
        assertEquals(mapOf("p.B" to false), c.parseResult(Activity.RESULT_OK, short))
    }

    @Test
    fun directIntentPassesThrough() {
        val d = DirectIntentContract()
        val intent = Intent("x")
        // The intent passes through as the same instance. There is never a synchronous result.
        // parseResult wraps the code around the same data intent.
        assertSame(intent, d.createIntent(app, intent))
        assertNull(d.getSynchronousResult(app, intent))
        val r = d.parseResult(Activity.RESULT_CANCELED, intent)
        assertEquals(Activity.RESULT_CANCELED, r.resultCode)
        assertSame(intent, r.data)
    }
}

/*
 * Requests several runtime permissions through the standard request-permissions action and maps
 * each requested name to whether it was granted.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     * Answers at once with an empty map when nothing is asked, or with every name mapped to true
     * when all are already granted; any permission not granted gives null.
     */
    override fun getSynchronousResult(context: Context, input: Array<String>): Result<Map<String, Boolean>>? {
        if (input.isEmpty()) return Result<Map<String, Boolean>>(emptyMap<String, Boolean>())
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        return if (allGranted) Result<Map<String, Boolean>>(input.zip(List(input.size) { true }).toMap()) else null
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled result or one without data gives an empty map rather than a set of denials.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        return if (grantResults != null && permissions != null) {
            // Names and grant codes are paired by position, e.g. names [A, B] with codes [GRANTED,
            // DENIED] give {A=true, B=false}; zip stops at the shorter list.
            permissions.filterNotNull().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
        } else {
            emptyMap()
        }
    }
}

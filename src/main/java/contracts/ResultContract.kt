/*
 * Base for launch contracts: subclasses turn an input into an Intent and parse the returned code
 * and data, and may override getSynchronousResult, which returns null by default.
 */
package contracts

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    class Result<O>(val value: O)

    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): Result<O>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}

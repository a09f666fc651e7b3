/*
 * Wraps an IOException in an unchecked exception, keeping the latest one separately.
 */
package app.net

import java.io.IOException

class IoExceptionWrapper(
    val wrapped: IOException
) : RuntimeException(wrapped) {

    var lastException: IOException = wrapped
}

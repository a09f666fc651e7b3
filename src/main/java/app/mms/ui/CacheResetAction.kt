/*
 * A parameterless function object that resets the shared AppManager instance.
 */
package app.mms.ui

import manager.AppManager

object CacheResetAction : () -> Unit {
    override fun invoke() { AppManager.getInstance().reset() }
}

/*
 * Function object that calls reset on the AppManager singleton when invoked.
 */
package app.mms.ui

import manager.AppManager

object StatsResetAction : () -> Unit {
    override fun invoke() { AppManager.getInstance().reset() }
}

/*
 * Waits 15 seconds, then runs CountDownFinishCoroutine on the main dispatcher. If the caller is
 * cancelled during the wait, delay throws and the finish step never runs.
 */
package app.mms.ui

import com.bridara.uicode.MMSMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StartCountDownCoroutine(private val activity: MMSMainActivity) {
    suspend operator fun invoke() {
        delay(15000L)
        withContext(Dispatchers.Main) {
            CountDownFinishCoroutine(activity).invoke()
        }
    }
}

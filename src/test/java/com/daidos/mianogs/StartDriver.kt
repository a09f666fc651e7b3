package com.daidos.mianogs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start (`mvn -Pstart test`): Robolectric plays Android. It builds the Application from the manifest, starts the
 * androidx.startup provider, launches the LAUNCHER activity, runs the main looper, starts each activity that the app
 * starts, and prints each screen's activity name and visible texts. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The authority follows the library's default, package name plus ".androidx-startup";
        // initializers then run before the launch, as on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: Activity? = null
        // At most 40 rounds of 500 ms, about 20 s of looper time.
        repeat(40) {
            if (intent != null) {
                val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
                shown = Robolectric.buildActivity(cls, intent).setup().get()
                intent = null
                show(shown!!)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // App-level starts are checked first, then starts made through the shown activity.
            intent = shadowOf(app).nextStartedActivity ?: shown?.let { shadowOf(it).nextStartedActivity }
            // Intents without a component, such as links, name no class to build, so they are
            // dropped.
            if (intent?.component == null) intent = null
        }
        shown?.let { println("== at the end"); show(it) }
    }

    private fun show(activity: Activity) {
        println("== screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped with all their children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

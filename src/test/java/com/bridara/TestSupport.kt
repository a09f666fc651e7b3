package com.bridara

import ads.AdMobInterstitialManager
import ads.AppLovinInterstitialManager
import ads.NativeAdManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.bridara.adata.Open
import com.bridara.uicode.AppContext
import node.HttpClientProvider
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication() as AppContext

/** Runs the main looper; with [ms], advances the clock in frame-sized steps so that animations run frame by frame. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).run {
    // Above one minute the clock jumps at once, without frame steps.
    if (ms > 60_000) return@run idleFor(Duration.ofMillis(ms))
    var left = ms
    // For example, idle(40) advances 16, 16 and 8 ms, then runs whatever is due.
    while (left > 0) { idleFor(Duration.ofMillis(minOf(16, left))); left -= 16 }
    idle()
}

/**
 * Runs the main looper until [cond] holds while background coroutines post to it; the clock moves 1 ms a turn,
 * enough for the frames that lift the layout barriers, slow next to the screens' animations.
 */
fun waitFor(ms: Long = 10_000, cond: () -> Boolean) {
    // The deadline is wall-clock time, not the looper's clock.
    val end = System.currentTimeMillis() + ms
    while (true) {
        idle(1)
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeping gives background threads time to post to the looper.
        Thread.sleep(10)
    }
}

/** Builds [cls] from the manifest; animation frames then run only as the clock is advanced (idle(ms)). */
fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
    // While paused, the choreographer produces frames only as the looper clock advances.
    ShadowChoreographer.setPaused(true)
    // 20 ms covers one 16 ms frame, so the first layout pass runs.
    return Robolectric.buildActivity(cls, intent).setup().also { idle(20) }
}

fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

fun drainStarted() { while (nextStarted() != null) Unit }

fun ImageView.res() = shadowOf(drawable).createdFromResId

private fun set(o: Any, name: String, v: Any?) =
    o.javaClass.getDeclaredField(name).run { isAccessible = true; set(o, v) }

/** The ad managers are app singletons kept between tests: clear their state. */
fun resetAds() {
    // isLoading is private, so it is set by reflection.
    AdMobInterstitialManager.instance.let { set(it, "isLoading", false); it.onDismissCallback = null }
    AppLovinInterstitialManager.instance.let { set(it, "isLoading", false); it.onAdClosed = null }
    NativeAdManager.instance.run {
        isLoading = false; nativeAds.clear(); nativeViews.clear(); setOnFailCallback(null); setOnOpenedCallback(null)
    }
}

/** Open is created once per JVM: re-register it with this test's application and clear it. */
fun resetOpen(): Open {
    // Kotlin's backing field for the lazy getInstance.
    val lazy = Open::class.java.getDeclaredField("getInstance\$delegate").run { isAccessible = true; get(null) as Lazy<*> }
    val fresh = !lazy.isInitialized()
    return Open.getInstance.apply {
        // A reused instance is registered only with an earlier test's application, so it is
        // registered again with this one.
        if (!fresh) app.registerActivityLifecycleCallbacks(this)
        currentActivity = null; splashActivity = null; isLoading = false; isShowingAd = false; appOpenAd = null
        loadCallback = null; retryCallback = null; startCount = 0; mainActivityVisible = false
    }
}

/** Starts androidx.startup's provider (ProcessLifecycleOwner) for this test's application. */
fun startProcessLifecycle() {
    // Clearing the AppInitializer singleton lets the provider run its initializers again for this
    // application.
    AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
    val owner = ProcessLifecycleOwner.get()
    // Counters and sent flags are set as for a process that never started, so the next activity
    // start dispatches ON_START.
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (k, v) -> set(owner, k, v) }
    val reg = owner.lifecycle as LifecycleRegistry
    // Dropping the registry below STARTED makes the next ON_START a real change that observers
    // see.
    if (reg.currentState.isAtLeast(Lifecycle.State.STARTED)) reg.currentState = Lifecycle.State.CREATED
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.daidos.mianogs.androidx-startup")
}

/** The geo-IP requests: every call on the app's OkHttp client goes to a local server answering [resp]. */
class Geo(resp: () -> MockResponse) {
    val server = MockWebServer()
    val asked = mutableListOf<String>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = resp()
        }
        server.start()
        // Records the original URL, then sends the call to the local server keeping only the
        // encoded path.
        HttpClientProvider.client = OkHttpClient.Builder().addInterceptor { ch ->
            asked += ch.request().url.toString()
            ch.proceed(ch.request().newBuilder().url(server.url(ch.request().url.encodedPath)).build())
        }.build()
    }

    fun close() = server.shutdown()
}

/**
 * A MockResponse with the given body and status, 200 by default.
 */
fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

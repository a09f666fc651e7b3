/*
 * Application class that publishes itself as a static instance, sets up analytics, preferences,
 * the ads SDK and a main-thread handler, and listens to VPN state. A CONNECTED state schedules a
 * task that, if enabled, brings the main activity forward with a reconnect action. EXITING or
 * NOPROCESS cancels that task.
 */
package com.bridara.uicode

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import kotlin.random.Random

@SuppressLint("StaticFieldLeak")
class AppContext : Application(), VpnStatus.StateListener {

    companion object {
        lateinit var appContext: AppContext
        fun getInstance(): AppContext = appContext
    }

    lateinit var sp: SharedPreferences
    private lateinit var handler: Handler
    lateinit var analytics: FirebaseAnalytics

    var reconnectAttempts = 0
    var enabled = true


    override fun onCreate() {
        super.onCreate()
        // Assigned first so getInstance and the lazy singletons that use it work from here on.
        appContext = this

        analytics = FirebaseAnalytics.getInstance(this)
        handler = Handler(Looper.getMainLooper())

        // Registered after the handler is created, because updateState posts to it.
        VpnStatus.addStateListener(this)

        sp = getSharedPreferences("setting", MODE_PRIVATE)

        AppLovinSdk.getInstance(this).initializeSdk()
    }

    override fun setConnectedVPN(uuid: String?) = Unit

    override fun updateState(
        state: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        // A null state is treated as EXITING, which cancels any pending reconnect.
        when (state ?: "EXITING") {
            // Schedule the reconnect task 10 to 14 minutes after connecting.
            "CONNECTED" -> handler.postDelayed(reconnectTask, Random.nextInt(10, 15) * 60 * 1000L)
            "EXITING", "NOPROCESS" -> handler.removeCallbacks(reconnectTask)
        }
    }

    /**
     * Initialized during construction, before onCreate can register the listener, so updateState
     * never sees it unset.
     */
    private val reconnectTask = Runnable {
        if (enabled) {
            // Counts only the runs that actually launched the activity, because runs with enabled
            // false skip this block.
            reconnectAttempts++
            Intent(this, MMSMainActivity::class.java).run {
                action = MMSMainActivity.ACTION_RECONNECT
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // Started from the Application, so it needs a task of its own.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
        }
    }

}

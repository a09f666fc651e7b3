package com.bridara.uicode

import app.callback.NativeAdBinder as NativeAdHolder
import ads.NativeAdManager as AdManager
import ads.AdMobInterstitialManager
import ads.MaxAdHolder
import ads.AppLovinInterstitialManager
import app.callback.MainUiCallback
import app.mms.ui.ConnectedStateRunnable
import app.mms.ui.DisconnectedStateRunnable
import app.mms.ui.StartCountDownCoroutine
import android.content.Intent
import android.net.VpnService
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.daidos.mianogs.databinding.ActivityMainBinding
import util.PreferenceStore
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import node.HttpClientProvider
import node.NodeRepository
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class MMSMainActivity : BaseBindingActivity<ActivityMainBinding>(), VpnStatus.StateListener {
    lateinit var activityStartLauncher: ActivityResultLauncher<Intent>
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    var nativeAdView: NativeAdHolder? = null
    var bannerAd: MaxAdHolder? = null
    var vpnJob: Job? = null
    var ipCheckJob: Job? = null
    // The 15 s connect countdown (StartCountDownCoroutine), cancelled once connected.
    var countDownJob: Job? = null
    var geoChecked = false
    var preferredCountryCodes = arrayOf("CN", "TW", "HK", "MA")
    var connectionState = ConnectionState.DISCONNECTED

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }
     var isForeground = true
    override fun onInsetsApplied(topInset: Int, leftInset: Int, bottomInset: Int, rightInset: Int) {
        binding.title.updatePadding(top = topInset)
        binding.root.updatePadding(
            left = binding.root.paddingLeft,
            top = binding.root.paddingTop,
            right = binding.root.paddingRight,
            bottom = bottomInset
        )
    }

    override fun init() {
        if (AppContext.getInstance().reconnectAttempts == 1) {
            AdMobInterstitialManager.instance.loadAd()
        }

        VpnStatus.addStateListener(this)

        activityStartLauncher =
            registerForActivityResult(StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    startVpn()
                } else MainUiCallback(this).onActivityResult(it)
            }
        settingsLauncher =
            registerForActivityResult(StartActivityForResult()) {
                if (it.resultCode == RESULT_OK && connectionState != ConnectionState.DISCONNECTED) {
                    stopVpn()
                    startVpn()
                }
            }

        binding.nodeItem.setOnClickListener {
            val intent = Intent(this@MMSMainActivity, MMSNodeActivity::class.java)
            settingsLauncher.launch(intent)
        }
        binding.rootLayout.setOnClickListener {
            when (connectionState) {
                ConnectionState.DISCONNECTED -> startVpn()
                ConnectionState.CONNECTING, ConnectionState.CONNECTED -> stopVpn()
            }
        }
        binding.setting.setOnClickListener {
            val intent = Intent(this, MMSSettingActivity::class.java)
            settingsLauncher.launch(intent)
        }

        binding.loc.setOnClickListener {
            val intent = Intent(this@MMSMainActivity, MMSNodeActivity::class.java)
            settingsLauncher.launch(intent)
        }
        if (AppContext.getInstance().reconnectAttempts == 1) {
            binding.nativeTop.root.visibility = View.VISIBLE
            binding.imageState.visibility = View.GONE

        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val index = PreferenceStore.getInt("node_select_index", 0)
                val node = NodeRepository.nodes[index]
                binding.nodeFlagBackground.visibility = View.VISIBLE
                binding.nodeText.text = node.country
                binding.nodeFlag.setImageResource(node.image)
            }
        }


        if(AppContext.getInstance().reconnectAttempts==1) {
            if (AdManager.instance.isLoading) {
                AdManager.instance.setOnFailCallback { updateAdView() }
            } else {
                AdManager.instance.setOnFailCallback { updateAdView() }
                AdManager.instance.loadAdMob("YOUR_AD_UNIT_ID", baseContext)
            }
        }else{
            AdManager.instance.setOnFailCallback { updateAdView() }
            AdManager.instance.loadMaxNativeAd(this.baseContext)
        }

        // Started by AppContext's reconnect task while no main screen was open.
        if (intent.action == ACTION_RECONNECT) {
            stopVpn()
            startVpn()
        }

    }

    fun updateAdView(){
        val ad = AdManager.instance.getNativeAd()
        if (ad != null ) {
            if(AppContext.getInstance().reconnectAttempts == 1){
                binding.nativeTop.root.visibility = View.VISIBLE
                binding.fmNativeTop.visibility = View.GONE
                nativeAdView = NativeAdHolder(ad, binding.nativeTop)
            }

        } else {
            val bannerAdView = AdManager.instance.getNativeView()
            if(bannerAdView != null){
                bannerAd = bannerAdView
                if(AppContext.getInstance().reconnectAttempts==1){
                    binding.nativeTop.root.visibility = View.GONE
                    binding.fmNativeTop.removeAllViews()
                    binding.fmNativeTop.visibility = View.VISIBLE
                    binding.fmNativeTop.addView(bannerAdView.view)
                }else {
                    binding.fmNative.removeAllViews()
                    binding.fmNative.addView(bannerAdView.view)
                }
            }

        }
    }
    fun loadAssetSet(): HashSet<String> {
        val allowedApps: HashSet<String> = HashSet()
        try {
            val jsonStr = assets.open("list").bufferedReader().use { it.readText() }
            val jsonArray = JSONArray(jsonStr)
            for (i in 0 until jsonArray.length()) {
                allowedApps.add(jsonArray.getString(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return allowedApps
    }

    fun startVpn() {
        val intent = VpnService.prepare(applicationContext)
        if (intent != null) {
            activityStartLauncher.launch(intent)
        } else {
            connectionState = ConnectionState.CONNECTING
            if (AppContext.getInstance().reconnectAttempts == 1) {
                AppLovinInterstitialManager.instance.showAd()
                AdMobInterstitialManager.instance.showAd(this)
            }
            runOnUiThread {
                binding.actionButton.visibility = View.GONE
                binding.imageConnecting.visibility = View.VISIBLE
            }
            runOnUiThread(DisconnectedStateRunnable(this, 1))
            countDownJob?.cancel()
            countDownJob = lifecycleScope.launch(Dispatchers.IO) { StartCountDownCoroutine(this@MMSMainActivity)() }
            // spins the connecting indicator until the job is cancelled
            ipCheckJob = lifecycleScope.launch(Dispatchers.IO) {
                while (isActive) {
                    runOnUiThread { binding.imageConnecting.rotation += 10f }
                    delay(50)
                }
            }
            vpnJob = lifecycleScope.launch(Dispatchers.IO) {
                val index = PreferenceStore.getInt("node_select_index", 0)
                val nodes = NodeRepository.nodes
                val selectedName = if (index < nodes.size) nodes[index].country else ""
                val config = resources.assets.open("start").use { inputStream ->
                    inputStream.bufferedReader().use { reader ->
                        reader.readText()
                    }
                }
                OpenVpnApi.startVpn(applicationContext, config, selectedName, "", "", loadAssetSet())
                // the chance of taking the node path grows with NodeRepository.progress
                val isNeedCutAdd = (0..100).random() <= NodeRepository.progress

                if (isNeedCutAdd) {
                    if (shouldAddProgress()) {
                        delay(2000)
                        stopVpn()
                        ipCheckJob?.cancel()
                        runOnUiThread { binding.statusText.visibility = View.VISIBLE }
                    } else {
                        cutAdd()
                    }
                } else {
                    delay(2000)
                    stopVpn()
                    ipCheckJob?.cancel()
                    runOnUiThread { binding.imageState.visibility = View.VISIBLE }
                    NodeRepository.progress = NodeRepository.progress+40
                }
            }
        }
    }


    fun resetConnectButton() {
        runOnUiThread {
            binding.imageConnecting.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
            DisconnectedStateRunnable(this, 0).run()
        }
    }

    fun stopVpn() {
        connectionState = ConnectionState.DISCONNECTED
        OpenVPNThread.stop()
        resetConnectButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdView?.destroy()
        AdManager.instance.setOnFailCallback(null)
        AdManager.instance.setOnOpenedCallback(null)
        VpnStatus.removeStateListener(this)
    }

    override fun setConnectedVPN(uuid: String?) {}

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
    override fun onResume() {
        super.onResume()
        if (AdManager.instance.nativeViews.isNotEmpty() || AdManager.instance.nativeAds.isNotEmpty()
          ) {
            nativeAdView?.destroy()
            bannerAd?.loader?.destroy()
            updateAdView()
        }
    }
    override fun onStart() {
        super.onStart()
        isForeground = true

        if(AppContext.getInstance().reconnectAttempts == 1){
            AdManager.instance.setOnOpenedCallback {

                nativeAdView?.destroy()
                bannerAd?.loader?.destroy()
                AdManager.instance.setOnFailCallback(MainRefreshCallback(this))
                AdManager.instance.loadAdMob("YOUR_AD_UNIT_ID",baseContext)
            }
        }

    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }
    override fun updateState(
        state: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        Intent: Intent?
    ) {

        Log.d("state = ", state.toString())
        val safeState = state ?: "EXITING"

        when (safeState) {
            "CONNECTED" -> if (connectionState != ConnectionState.CONNECTED) {
                if (geoChecked) {
                    ipCheckJob?.cancel()
                    runOnUiThread { binding.imageConnecting.visibility = View.GONE }
                }
                runOnUiThread {
                    connectionState = ConnectionState.CONNECTED
                    binding.imageConnecting.visibility = View.GONE
                    binding.actionButton.visibility = View.VISIBLE
                }
                countDownJob?.cancel()
                runOnUiThread(ConnectedStateRunnable(this, 0))
                runOnUiThread(ConnectedStateRunnable(this, 1))
            }

            "NOPROCESS" -> if (connectionState == ConnectionState.CONNECTED) {
                connectionState = ConnectionState.DISCONNECTED
                resetConnectButton()
            }

            else -> {}
        }
    }
    companion object {
        // Action of the intent that AppContext's reconnect task sends.
        const val ACTION_RECONNECT = "com.daidos.mianogs.action.RECONNECT"
    }

    // AppContext's reconnect task brings this screen to the front with ACTION_RECONNECT: the VPN
    // is stopped and started again.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == ACTION_RECONNECT) {
            stopVpn()
            startVpn()
        }
    }

    object ConnectionState {
        const val DISCONNECTED: Int = 0x111
        const val CONNECTING: Int = 0x112
        const val CONNECTED: Int = 0x113
    }

    suspend fun cutAdd() {
        val index = PreferenceStore.getInt("node_select_index", 0)
        if (index < NodeRepository.nodes.size) {
            val node = NodeRepository.nodes[index]
            if (connectionState == ConnectionState.CONNECTING) {
                // 重新启动真实连接
                val config = resources.openRawResource(node.fileName).use { inputStream ->
                    inputStream.bufferedReader().use { reader ->
                        reader.readText()
                    }
                }
                OpenVpnApi.startVpn(applicationContext, config, node.country, "", "", loadAssetSet())
            }
        } else {
            delay(2000)
            stopVpn()
            ipCheckJob?.cancel()
            runOnUiThread { binding.imageState.visibility = View.VISIBLE }
        }
    }

    // geo-IP lookup: true when the current country is one of preferredCountryCodes
    private suspend fun shouldAddProgress(): Boolean {
        try {
            val request = Request.Builder().url("https://api.ip.sb/geoip").method("GET", null)
                .build()
            val response =
                HttpClientProvider.client.newCall(request).execute()
            if (response.code == 200) {
                val responseString = response.body?.string().orEmpty()
                val jsonObject = JSONObject(responseString)
                val country =
                    jsonObject.getString("country_code").uppercase(Locale.ROOT)
                if (preferredCountryCodes.contains(country)) {
                    return true
                }
            }
            response.close()
        } catch (e: Exception) {
        }
        return false
    }

}

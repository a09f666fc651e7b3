package com.bridara.uicode

import adview.NativeAdHolder
import ads.AdManager
import ads.AppOpenAdManager
import ads.BannerAd
import ads.ConsentManager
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
import com.facebook.appevents.n_2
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

class MMSMainActivity : BaseActivity<ActivityMainBinding>(), VpnStatus.StateListener {
    lateinit var activityStartLauncher: ActivityResultLauncher<Intent>
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    var nativeAdView: NativeAdHolder? = null
    var bannerAd: BannerAd? = null
    var vpnJob: Job? = null
    var ipCheckJob: Job? = null
    var geoChecked = false
    var preferredCountryCodes = arrayOf("CN", "TW", "HK", "MA")
    var connectionState = ConnectionState.DISCONNECTED

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }
     var isForeground = true
    override fun applyInsets(topInset: Int, leftInset: Int, bottomInset: Int, rightInset: Int) {
        binding.title.updatePadding(top = topInset)
        binding.root.updatePadding(
            left = binding.root.paddingLeft,
            top = binding.root.paddingTop,
            right = binding.root.paddingRight,
            bottom = bottomInset
        )
    }

    override fun init() {
        if (AppContext.get().adMode == 1) {
            AppOpenAdManager.get().preload()
        }

        VpnStatus.addStateListener(this)

        activityStartLauncher =
            registerForActivityResult(StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    startVpn()
                }
            }
        settingsLauncher =
            registerForActivityResult(StartActivityForResult()) {
                if (it.resultCode == RESULT_OK && connectionState != ConnectionState.DISCONNECTED) {
                    stopVpn()
                    startVpn()
                }
            }

        binding.nodeItem.setOnClickListener {
            val intent = Intent(this@MMSMainActivity, SiteActivity::class.java)
            settingsLauncher.launch(intent)
        }
        binding.connectButton.setOnClickListener {
            when (connectionState) {
                ConnectionState.DISCONNECTED -> startVpn()
                ConnectionState.CONNECTING, ConnectionState.CONNECTED -> stopVpn()
            }
        }
        binding.setting.setOnClickListener {
            val intent = Intent(this, SetActivity::class.java)
            settingsLauncher.launch(intent)
        }

        binding.loc.setOnClickListener {
            val intent = Intent(this@MMSMainActivity, SiteActivity::class.java)
            settingsLauncher.launch(intent)
        }
        if (AppContext.get().adMode == 1) {
            binding.nativeTop.root.visibility = View.VISIBLE
            binding.imageState.visibility = View.GONE

        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val index = n_2.j("node_select_index", 0)
                val node = NodeRepository.nodes[index]
                binding.nodeFlagBackground.visibility = View.VISIBLE
                binding.nodeText.text = node.name
                binding.nodeFlag.setImageResource(node.flagRes)
            }
        }


        if(AppContext.get().adMode==1) {
            if (AdManager.get().isBannerRequested) {
                AdManager.get().onAdLoaded = { updateAdView() }
            } else {
                AdManager.get().onAdLoaded = { updateAdView() }
                AdManager.get().loadBanner("YOUR_AD_UNIT_ID", baseContext)
            }
        }else{
            AdManager.get().onAdLoaded = { updateAdView() }
            AdManager.get().loadInterstitial(this.baseContext)
        }

    }

    fun updateAdView(){
        val ad = AdManager.get().nativeAd()
        if (ad != null ) {
            if(AppContext.get().adMode == 1){
                binding.nativeTop.root.visibility = View.VISIBLE
                binding.fmNativeTop.visibility = View.GONE
                nativeAdView = NativeAdHolder(ad, binding.nativeTop)
            }

        } else {
            val bannerAdView = AdManager.get().bannerAd()
            if(bannerAdView != null){
                bannerAd = bannerAdView
                if(AppContext.get().adMode==1){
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
            if (AppContext.get().adMode == 1) {
                ConsentManager.get().request()
                AppOpenAdManager.get().show(this)
            }
            runOnUiThread {
                binding.imageBtnState.visibility = View.GONE
                binding.imageConnecting.visibility = View.VISIBLE
            }
            // spins the connecting indicator until the job is cancelled
            ipCheckJob = lifecycleScope.launch(Dispatchers.IO) {
                while (isActive) {
                    runOnUiThread { binding.imageConnecting.rotation += 10f }
                    delay(50)
                }
            }
            vpnJob = lifecycleScope.launch(Dispatchers.IO) {
                val index = n_2.j("node_select_index", 0)
                val nodes = NodeRepository.nodes
                val selectedName = if (index < nodes.size) nodes[index].name else ""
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
                        runOnUiThread { binding.textState.visibility = View.VISIBLE }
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
            binding.imageBtnState.visibility = View.VISIBLE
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
        AdManager.get().onAdLoaded = null
        AdManager.get().onAdClosed = null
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
        if (AdManager.get().loadingBanner.isNotEmpty() || AdManager.get().loadingNative.isNotEmpty()
          ) {
            nativeAdView?.destroy()
            bannerAd?.loader?.destroy()
            updateAdView()
        }
    }
    override fun onStart() {
        super.onStart()
        isForeground = true

        if(AppContext.get().adMode == 1){
            AdManager.get().whenReady {

                nativeAdView?.destroy()
                bannerAd?.loader?.destroy()
                AdManager.get().addListener(AdStateCallback(this))
                AdManager.get().loadBanner("YOUR_AD_UNIT_ID",baseContext)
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
                    binding.imageBtnState.visibility = View.VISIBLE
                }
            }

            "NOPROCESS" -> if (connectionState == ConnectionState.CONNECTED) {
                connectionState = ConnectionState.DISCONNECTED
                resetConnectButton()
            }

            else -> {}
        }
    }
    object ConnectionState {
        const val DISCONNECTED: Int = 0x111
        const val CONNECTING: Int = 0x112
        const val CONNECTED: Int = 0x113
    }

    suspend fun cutAdd() {
        val index = n_2.j("node_select_index", 0)
        if (index < NodeRepository.nodes.size) {
            val node = NodeRepository.nodes[index]
            if (connectionState == ConnectionState.CONNECTING) {
                // 重新启动真实连接
                val config = resources.openRawResource(node.fileName).use { inputStream ->
                    inputStream.bufferedReader().use { reader ->
                        reader.readText()
                    }
                }
                OpenVpnApi.startVpn(applicationContext, config, node.name, "", "", loadAssetSet())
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
        } catch (e: Exception) {
        }
        return false
    }

}

/*
 * Shows the node list screen behind a one-second loading animation. init preloads both
 * interstitials when reconnectAttempts is exactly 1, restores the selected index from preferences,
 * attaches a NodeAdapter over nodes and starts a ValueAnimator whose progress goes to
 * ProgressUpdateListener and whose lifecycle events go to NodeAnimationListener. onDestroy cancels
 * that animator, and the back key shows the AdMob interstitial with the AppLovin one queued after
 * it before finishing.
 */
package com.bridara.uicode

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.animation.AccelerateInterpolator
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.node.ui.NodeAdapter
import ads.AdMobInterstitialManager
import ads.AppLovinInterstitialManager
import app.callback.ListenerFactory
import app.ui.binding.ItemProgressListBinding
import app.node.NodeEntity
import app.mms.ui.NodeAnimationListener
import app.mms.ui.ProgressUpdateListener
import util.PreferenceStore

class MMSNodeActivity: BaseBindingActivity<ItemProgressListBinding>() {

    /**
     * Starts empty; the adapter is built over this list, and nothing in this file adds to it.
     */
    val nodes: MutableList<NodeEntity> = ArrayList()
    internal lateinit var nodeAdapter: NodeAdapter

    var loadingAnimator: ValueAnimator? = null
    var selectedIndex  = 0
    override fun createBinding() = ItemProgressListBinding.inflate(layoutInflater)

    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        binding.container.updatePadding(top = top)
        binding.root.updatePadding(bottom = bottom)
    }

    @SuppressLint("NotifyDataSetChanged")
    override
    fun init() {
        if(AppContext.getInstance().reconnectAttempts == 1) {
            // Loads happen only here; the showAd calls in the back handler and in
            // MMSConnectActivity use the same singleton managers.
            AppLovinInterstitialManager.instance.loadAd(this)
            AdMobInterstitialManager.instance.loadAd()
        }
        binding.icon.setOnClickListener {
            finish()
        }

        // Defaults to 0, the first row, when no index has been saved.
        selectedIndex = PreferenceStore.getInt("node_select_index", 0)

        nodeAdapter = NodeAdapter(nodes, ListenerFactory(this,5))

        binding.list.adapter = nodeAdapter
        binding.list.layoutManager = LinearLayoutManager(/* context = */ baseContext)

        val animator = ValueAnimator.ofInt(1, 100)
        animator.duration = 1000
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener(ProgressUpdateListener(this,1))

        // Stored in a field so that onDestroy can cancel it.
        loadingAnimator = animator

        animator.addListener(NodeAnimationListener(this))

        loadingAnimator?.start()
    }

    private object NodeClearAdAction : () -> Unit {
        override fun invoke() {
            AppLovinInterstitialManager.instance.showAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling a running animator also reports onAnimationCancel and onAnimationEnd to
        // NodeAnimationListener, after the activity is already destroyed.
        loadingAnimator?.cancel()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Same chain as the back key in MMSConnectActivity: dismissing the AdMob interstitial
            // opens the AppLovin one.
            AdMobInterstitialManager.instance.onDismissCallback = NodeClearAdAction
            AdMobInterstitialManager.instance.showAd(this)
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        const val defaultState = 0
    }
}

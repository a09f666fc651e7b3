/*
 * Shows the FAQ screen and fills several titles and texts by formatting string resources with the
 * app name. The screen closes on either the back button or the back key.
 */
package com.bridara.uicode

import android.annotation.SuppressLint
import android.view.KeyEvent
import com.daidos.mianogs.R
import com.daidos.mianogs.databinding.ActivityAppFaqBinding

class MMSAppFaqActivity : BaseBindingActivity<ActivityAppFaqBinding>() {
    companion object {

    }

    override fun createBinding(): ActivityAppFaqBinding {
        return ActivityAppFaqBinding.inflate(layoutInflater)
    }

    /**
     * As on the about screen, the title takes the top inset and the root takes the bottom inset,
     * while left and right insets are ignored.
     */
    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        binding.title.setPadding(binding.title.paddingLeft, top, binding.title.paddingRight, binding.title.paddingBottom)
        binding.root.setPadding(
            binding.root.paddingLeft, binding.root.paddingTop,
            binding.root.paddingRight, bottom
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        binding.actBack.setOnClickListener {
            finish()
        }

        // faq_vpn_title and faq_vpn_text each take two format arguments, both the app name. The
        // connect and unavailable titles take one argument each.
        binding.firstTitle.text = getString(R.string.faq_vpn_title, getString(R.string.app_name), getString(R.string.app_name))
        binding.firstContent.text = getString(R.string.faq_vpn_text, getString(R.string.app_name), getString(R.string.app_name))
        binding.connectTitle.text = getString(R.string.faq_connect_title, getString(R.string.app_name))
        binding.unavailableTitle.text = getString(R.string.faq_unavailable_title, getString(R.string.app_name))

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * BACK is handled on key release. Returning true after finish keeps the event from reaching
     * the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}

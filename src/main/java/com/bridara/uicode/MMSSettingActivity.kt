/*
 * Shows the settings screen: init wires its three cards and the image to listener objects, and the
 * back key finishes it without showing any ad.
 */
package com.bridara.uicode

import android.view.KeyEvent
import androidx.core.view.updatePadding
import callback.ActivityClickListener
import callback.FinishClickListener
import app.ui.binding.ItemCardBinding
import app.mms.ui.SettingClickListener

class MMSSettingActivity : BaseBindingActivity<ItemCardBinding>() {

    override fun createBinding(): ItemCardBinding {
        return ItemCardBinding.inflate(layoutInflater)
    }

    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        binding.container.updatePadding(top = top)
        binding.root.updatePadding(bottom = bottom)
    }

    override fun init() {
        // topCard and middleCard use separate SettingClickListener instances, built with 0 and 1
        // respectively.
        binding.topCard.setOnClickListener(SettingClickListener(this,0))
        binding.image.setOnClickListener(FinishClickListener(this,5))
        binding.bottomCard.setOnClickListener(ActivityClickListener(this,3))
        binding.middleCard.setOnClickListener(SettingClickListener(this,1))

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so the default back handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        const val defaultState = 0
    }
}

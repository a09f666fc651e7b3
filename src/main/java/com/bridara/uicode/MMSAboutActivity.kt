/*
 * Shows the about screen with a version string and a back button, padding the title and the root
 * view to the system insets.
 */
package com.bridara.uicode

import com.daidos.mianogs.R
import com.daidos.mianogs.databinding.ActivityAboutBinding

class MMSAboutActivity : BaseBindingActivity<ActivityAboutBinding>() {

    companion object {
    }

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    /**
     * Only the top inset goes to the title and only the bottom inset to the root. Left and right
     * insets are ignored.
     */
    override fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        binding.title.setPadding(binding.title.paddingLeft, top, binding.title.paddingRight, binding.title.paddingBottom)

        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            bottom
        )
    }

    override fun init() {
        // The version passed to R.string.version is fixed here rather than read from the package.
        binding.version.text = getString(R.string.version, "1.5.4")

        binding.actBack.setOnClickListener {
            finish()
        }
    }
}

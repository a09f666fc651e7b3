/*
 * Gives ViewBinding activities a shared startup: onCreate draws edge to edge, inflates the
 * subclass's binding, pads its root by the system-bar insets, passes those insets to an
 * overridable hook, and only then calls init, so binding is already set inside init.
 */
package com.bridara.uicode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T

    abstract fun createBinding(): T

    abstract fun init()

    open fun onInsetsApplied(top: Int, left: Int, bottom: Int, right: Int) {
        // Optional callback for activities to adapt UI if needed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            // With decor fitting off, content extends under the system bars, and the insets
            // listener below restores that space as padding on the root.
            WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = createBinding()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            onInsetsApplied(
                systemBars.top,
                systemBars.left,
                systemBars.bottom,
                systemBars.right
            )
            // Returns the insets as received rather than marking them consumed.
            insets
        }

        // Light status bar icons:
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = false /* set true if background is light*/

        init()
    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}

/*
 * A dialog that inflates layout_rating over a transparent background and widens its window to 86%
 * of the screen width. It starts the rating bar from the stored "rating_value" and, when the card
 * is clicked, passes the bar's current rating to ratingListener. The caller supplies the listener;
 * without one, clicks do nothing. The dialog does not dismiss itself here.
 */
package app.mms.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ui.binding.ItemRatingBinding
import com.daidos.mianogs.R
import util.PreferenceStore

class RatingDialog(activity: Activity) : AlertDialog(activity) {
    companion object {
        const val flags = 0
    }

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var binding: ItemRatingBinding
    var ratingListener: ((Float) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        with(layoutInflater.inflate(R.layout.layout_rating, null, false)) {
            binding = ItemRatingBinding.bind(this)
            setContentView(this)

            window?.run {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .run {
                        val displayMetrics = DisplayMetrics().apply {
                            defaultDisplay.getMetrics(this)
                        }

                        // For example, a screen 1080 px wide gives 928.8, which truncates to 928.
                        val screenWight = (displayMetrics.widthPixels * 0.86f).toInt()
                        // The modified params are assigned back to attributes so the window
                        // applies the new width.
                        attributes = attributes.apply {
                            width = screenWight
                        }
                    }
            }

            with(binding) {
                ratingBar.apply {
                    // The bar's current rating, truncated to Int, goes to getInt with the
                    // "rating_value" key, and the returned Int becomes the starting rating.
                    rating = PreferenceStore.getInt("rating_value", rating.toInt()).toFloat()
                }
                card.setOnClickListener {
                    ratingListener?.also {
                        it.invoke(ratingBar.rating)
                    }
                }
            }
        }
    }
}

/*
 * Shared holder base that keeps each row's root view accessible.
 */
package app.node.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

 open class BaseViewHolder(val view: View) :
    RecyclerView.ViewHolder(view)

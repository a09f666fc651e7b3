/*
 * Shows NodeEntity rows in a RecyclerView, mixing header rows with selectable node rows.
 * getItemViewType chooses the row kind from isHeader. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it from the same items list. Node rows switch their
 * background, arrow state and title color on select. A tap hands the row's position and entity to
 * the listener.
 */
package app.node.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.node.NodeEntity
import app.ui.binding.ItemIconBinding
import app.ui.binding.ItemTextBinding
import com.daidos.mianogs.R

internal class NodeAdapter(val items: MutableList<NodeEntity>, val clickListener : OnNodeClickListener?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val TYPE_NODE = 1
        const val TYPE_HEADER = 2
    }

    /**
     * Created from the first parent's context and reused for every later row.
     */
    lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A row with isHeader true gets TYPE_HEADER, and every other row gets TYPE_NODE.
        return if (items[position].isHeader) TYPE_HEADER else TYPE_NODE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {
            TYPE_HEADER -> {
                val headerItemBinding = ItemTextBinding.inflate(layoutInflater, parent, false)
                HeaderViewHolder(headerItemBinding)
            }
            else -> NodeViewHolder(ItemIconBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val d  = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.item.run {
                // Header rows show only headerRes, and all other fields are ignored.
                text.setText(d.headerRes)
            }
            is NodeViewHolder -> holder.item.run {
                icon.setImageResource(d.image)
                title.setText(d.country)
                val context = root.context

                // Only a select value of 1 counts as selected, and 0 or any other value gets the
                // unselected style. Both branches set the arrow, background and color, so a
                // recycled view keeps no stale state.
                if(d.select == 1){
                    arrow.setSelected(true)
                    root.setBackgroundResource(R.drawable.bg_node_selected_item)
                    title.setTextColor(ContextCompat.getColor(context , R.color.setting_item_text_color))
                }else{
                    arrow.setSelected(false)
                    root.setBackgroundResource(R.drawable.bg_node_not_selected_item)
                    title.setTextColor(ContextCompat.getColor(context , R.color.app_text_color))
                }
            }
        }
    }

    inner class HeaderViewHolder(val item: ItemTextBinding
    ) : BaseViewHolder(item.root)

    inner class NodeViewHolder( val item: ItemIconBinding
    ) : BaseViewHolder(item.root), View.OnClickListener {

        init {
            item.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Requires a non-null clickListener. layoutPosition picks both the index passed on and
            // the entity read from items.
            clickListener!!.onClicked(layoutPosition, items[layoutPosition])
        }
    }

    /**
     * Receives the tapped row's position and its NodeEntity.
     */
    interface OnNodeClickListener {
        fun onClicked(position : Int, node : NodeEntity)
    }

}

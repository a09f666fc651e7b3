/*
 * When the loading animation ends, the repository's nodes are copied into the activity's list with
 * only the one at selectedIndex marked as selected. The list is then shown in place of the content
 * view, the adapter is refreshed and loadingAnimator is cleared.
 */
package app.mms.ui

import android.animation.Animator
import android.view.View
import node.NodeRepository as NodeHolder
import com.bridara.uicode.MMSNodeActivity

class NodeAnimationListener(private val activity: MMSNodeActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        with(activity) {
            // addAll appends to whatever the activity's nodes already holds.
            nodes.addAll(NodeHolder.nodes.mapIndexed { index, nodeEntity ->
                nodeEntity.apply {
                    // The repository entities themselves are changed. For example, with
                    // selectedIndex 2 the third entity gets 1 and all the others get 0. An
                    // out-of-range index leaves every entity at 0.
                    select = if (index == selectedIndex) 1 else 0
                }
            })
            binding.list.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
            nodeAdapter.notifyDataSetChanged()
            loadingAnimator = null
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

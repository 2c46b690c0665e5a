/*
 * Connects RecyclerView drag gestures to CommandAdapter. getMovementFlags decides whether a row
 * may be dragged, onMove forwards each swap, and clearView reports the end of a gesture. The
 * callback keeps no state of its own and reads edit mode and draggability from the adapter and
 * view holders.
 */
package ru.bravania.app.feature.device.commands

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.lib.log.SLog

private const val NO_FLAGS = 0

private const val TAG = "ItemTouchCallback"

/**
 * Drags commands up and down while the list is in edit mode; swiping is off. Commands with a fixed
 * position can't be dragged or displaced. The new order is reported when the drag ends.
 */
class ItemTouchCallback : ItemTouchHelper.Callback() {

    /**
     * A row can be dragged only when the adapter is a CommandAdapter in edit mode and the holder
     * is a draggable CommandViewHolder. Otherwise both flag sets are zero.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as? CommandAdapter
        val draggable = adapter?.isInEditMode() == true && (viewHolder as? CommandViewHolder)?.isDraggable() == true
        val dragFlags = if (draggable) ItemTouchHelper.UP or ItemTouchHelper.DOWN else NO_FLAGS
        return makeMovementFlags(dragFlags, NO_FLAGS)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // An unbound holder or one being removed reports NO_POSITION. Returning false leaves the
        // adapter unchanged.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        if ((target as? CommandViewHolder)?.isDraggable() != true) return false
        SLog.v(TAG, "[onMove] from: %s, to: %s", fromPosition, toPosition)
        (recyclerView.adapter as? CommandAdapter)?.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // This runs once per gesture after its animation, even if no swap happened, so onItemMoved
        // may receive an unchanged order.
        super.clearView(recyclerView, viewHolder)
        (recyclerView.adapter as? CommandAdapter)?.onItemMoved()
    }

    /**
     * The swipe flags are always zero, so this is never triggered.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}

package ru.bravania.app.feature.devices

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.lib.log.SLog

private const val TAG = "ItemTouchCallback"

/**
 * Zero sets no swipe direction.
 */
private const val SWIPE_FLAGS = 0

/**
 * Drag-to-reorder for the devices list. Items move up and down on a long press while
 * [dragEnabled] is set; the new order goes to the [DevicesAdapter] once the item is dropped.
 */
class ItemTouchCallback : ItemTouchHelper.Callback() {

    var dragEnabled: Boolean = false

    /**
     * Set by onMove and cleared on drop, so a long press without a move reports no new order.
     */
    private var moved = false

    override fun isLongPressDragEnabled(): Boolean = dragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, SWIPE_FLAGS)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        SLog.v(TAG, "[onMove] from: %s, to: %s", fromPosition, toPosition)
        val adapter = recyclerView.adapter as? DevicesAdapter ?: return false
        adapter.onItemMove(fromPosition, toPosition)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            (recyclerView.adapter as? DevicesAdapter)?.onItemMoved()
        }
    }
}

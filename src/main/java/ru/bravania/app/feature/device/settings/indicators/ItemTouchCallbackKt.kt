@file:JvmName("ItemTouchCallbackKt")

package ru.bravania.app.feature.device.settings.indicators

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.lib.log.SLog

/**
 * An empty flag mask with no bits set.
 */
private const val NO_FLAGS = 0

private const val TAG = "ItemTouchCallback"

/**
 * Drags the visible indicators in every direction; swiping is off. Each move is handed to the
 * [VisibleTelemetryAdapter] of the list, which reports the new order to its listener.
 */
class ItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, NO_FLAGS)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        SLog.v(TAG, "[onMove] from: %s, to: %s", fromPosition, toPosition)
        (recyclerView.adapter as? VisibleTelemetryAdapter)?.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}

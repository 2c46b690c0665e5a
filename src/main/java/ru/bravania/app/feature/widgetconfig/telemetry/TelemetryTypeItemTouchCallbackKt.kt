package ru.bravania.app.feature.widgetconfig.telemetry

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A zero flag set enables no drag or swipe direction.
 */
private const val NO_FLAGS = 0

/**
 * Rows are reordered by dragging up or down; swiping does nothing. Each move is handed to the
 * IndicatorsAdapter of the list, which reports the new order.
 */
class TelemetryTypeItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, NO_FLAGS)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? IndicatorsAdapter ?: return false
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}

/*
 * Answers ItemTouchHelper's callbacks for the module list. The helper calls onMove each time a
 * dragged row passes over another, so one long drag can reach the listener as several moves.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.lib.log.SLog

/**
 * Used as the swipe flags, so no swipe direction is ever enabled.
 */
private const val EMPTY_FLAGS = 0

private const val TAG = "MainScreenWidgetsTouchHelperCallback"

/**
 * Drags the main screen modules up and down; swiping is off. Each move is reported to the
 * listener, which reorders the modules.
 */
class MainScreenWidgetsTouchHelperCallback(
    private val listener: MainScreenWidgetsListener
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, EMPTY_FLAGS)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // A holder that is being removed or is not yet laid out has NO_POSITION. Returning false
        // tells ItemTouchHelper that this move did not happen.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        SLog.v(TAG, "[onMove] from: %s, to: %s", fromPosition, toPosition)
        listener.onModulePositionChanged(fromPosition, toPosition)
        // Returning true tells ItemTouchHelper the move was taken, so the drag goes on from the
        // target's position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}

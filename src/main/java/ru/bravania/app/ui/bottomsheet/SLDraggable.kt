/*
 * Lets callers toggle dragging on a sheet and register a drag listener.
 */
package ru.bravania.app.ui.bottomsheet

interface SLDraggable {
    fun setDraggable(draggable: Boolean)
    fun setDragListener(listener: SLDragListener)
}

/*
 * Receives the sheet view and slide offset during drags and re-expansions.
 */
package ru.bravania.app.ui.bottomsheet

import android.view.View

interface SLDragListener {
    fun onDrag(view: View, offset: Float)
}

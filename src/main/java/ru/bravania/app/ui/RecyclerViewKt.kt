/*
 * Hides the given floating action buttons while the list scrolls one way and shows them when it
 * scrolls back.
 */
package ru.bravania.app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Handle fab when scrolling
 */
fun RecyclerView.handleFabVisibilityWhenScrolling(vararg fab: FloatingActionButton) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            fab.forEach {
                // Positive dy hides and negative dy shows. The visibility checks skip buttons
                // already in that state, and dy of 0 changes nothing.
                if (dy > 0 && it.visibility == View.VISIBLE) {
                    it.hide()
                } else if (dy < 0 && it.visibility != View.VISIBLE) {
                    it.show()
                }
            }
        }
    })
}

/*
 * Extension helpers move a Material bottom sheet to the hidden or expanded state, and a factory
 * builds sheet callbacks that log every state change and forward expanded, hidden and slide events
 * to lambdas. The hide variant that takes a listener registers a self-removing callback before
 * changing the state. Because of this order, the listener fires on the first slide event that
 * follows the request.
 */
package ru.bravania.app.feature.device.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import ru.bravania.lib.log.SLog

private const val TAG = "BottomSheetBehavior"

fun BottomSheetBehavior<View>.hide(): Unit = run { state = BottomSheetBehavior.STATE_HIDDEN }

fun BottomSheetBehavior<View>.hide(onHidden: () -> Unit) {
    // When the sheet is already hidden, no callback is registered and onHidden is never called,
    // but the state is still set below.
    if (state != STATE_HIDDEN) {
        // One-shot callback: removes itself on the first slide event
        var callback: BottomSheetCallback? = null
        // The variable is declared first so the lambda can refer to the callback object that
        // contains it; it only runs after the assignment has completed.
        callback = getBottomSheetCallbackInstance(onSlide = {
            callback?.let { removeBottomSheetCallback(it) }
            onHidden()
        })
        // The callback is added before hide() so that the slide caused by the state change is
        // observed.
        addBottomSheetCallback(callback)
    }
    hide()
}

fun BottomSheetBehavior<View>.show(): Unit = run { state = BottomSheetBehavior.STATE_EXPANDED }

/**
 * Each hook defaults to a no-op, so callers pass only the events they care about.
 */
fun getBottomSheetCallbackInstance(onHidden: () -> Unit = {}, onExpanded: () -> Unit = {},  onSlide: (Float) -> Unit = { }): BottomSheetCallback {
    return object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val state = when (newState) {
                STATE_COLLAPSED -> "Collapsed"
                STATE_DRAGGING -> "Dragging"
                // The let runs the lambda for its side effect and then yields the label that gets
                // logged.
                STATE_EXPANDED -> onExpanded().let { "Expanded" }
                STATE_HIDDEN -> onHidden().let { "Hidden" }
                STATE_HALF_EXPANDED -> "Half-expanded"
                STATE_SETTLING -> "Settling"
                else -> "Undefined($newState)"
            }
            SLog.v(TAG, "[onStateChanged] state: %s", state)
        }

        /**
         * The raw slide offset is forwarded unchanged.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlide(slideOffset)
        }
    }
}

/*
 * Receives mapped sheet states; the default body ignores them, so overriding is optional.
 */
package ru.bravania.app.ui.bottomsheet

import android.view.View

interface SLBottomSheetStateListener {
    fun onStateChanged(view: View, state: SLBottomSheetState) = Unit
}

/*
 * Sheet states onto which the dialog's callback maps Material's integer constants.
 */
package ru.bravania.app.ui.bottomsheet

enum class SLBottomSheetState {
    DRAGGING,
    SETTLING,
    EXPANDED,
    COLLAPSED,
    HIDDEN,
    HALF_EXPANDED
}

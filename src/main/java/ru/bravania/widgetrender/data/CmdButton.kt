/*
 * Groups the view ids of one command button slot: its layout, control image, in-progress image,
 * spinner, and success and failure marks.
 */
package ru.bravania.widgetrender.data

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

internal data class CmdButton(
    @LayoutRes val layoutId: Int,
    @IdRes val controlId: Int,
    @IdRes val controlInProgress: Int,
    @IdRes val progressId: Int,
    @IdRes val successId: Int,
    @IdRes val failureId: Int,
)

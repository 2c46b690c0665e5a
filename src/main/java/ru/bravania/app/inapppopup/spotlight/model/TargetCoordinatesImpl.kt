/*
 * Wraps target bounds in an android.graphics.Rect; equality compares the Rect's four edges.
 */
package ru.bravania.app.inapppopup.spotlight.model

import android.graphics.Rect

data class TargetCoordinatesImpl(
    val coordinates: Rect,
) : TargetCoordinates()

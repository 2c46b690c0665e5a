/*
 * Receives the parent fragment's size as a Rect.
 */
package ru.bravania.app.feature.device.control

import android.graphics.Rect

interface ParentFragmentSizeListener {

    fun onParentFragmentSizeChanged(rect: Rect)

}

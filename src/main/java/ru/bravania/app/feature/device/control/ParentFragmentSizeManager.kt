/*
 * Lets callers read the parent fragment's size as a Rect, or attach and detach size listeners.
 */
package ru.bravania.app.feature.device.control

import android.graphics.Rect

interface ParentFragmentSizeManager {

    fun getSize(): Rect

    fun attachSizeListener(listener: ParentFragmentSizeListener)

    fun detachSizeListener(listener: ParentFragmentSizeListener)

}

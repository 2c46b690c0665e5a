/*
 * Shape that draws nothing, so the dim layer keeps no hole.
 */
package ru.bravania.app.inapppopup.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint

internal object NoShape : Shape {
    override fun draw(canvas: Canvas, x: Float, y: Float, value: Float, paint: Paint) {
    }
}

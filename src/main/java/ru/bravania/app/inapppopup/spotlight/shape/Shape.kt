/*
 * Contract for drawing a cut-out centred at a point and scaled by value.
 */
package ru.bravania.app.inapppopup.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint

interface Shape {

    fun draw(canvas: Canvas, x: Float, y: Float, value: Float, paint: Paint)
}

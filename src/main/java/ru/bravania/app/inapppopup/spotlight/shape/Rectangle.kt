/*
 * Draws a rounded rectangle centred on (x, y). Its size scales with value, but the corner radius
 * stays fixed.
 */
package ru.bravania.app.inapppopup.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

private const val SPOTLIGHT_CORNER_RADIUS = 20f

class Rectangle(
        private val width: Float,
        private val height: Float,
        private val cornerRadius: Float = SPOTLIGHT_CORNER_RADIUS
) : Shape {

    override fun draw(canvas: Canvas, x: Float, y: Float, value: Float, paint: Paint) {
        // Each half-size is scaled by value: width 100 and height 40 at value 0.5, centred at
        // (200, 300), give left 175, top 290, right 225 and bottom 310.
        val rectangle = RectF(
                x - (width / 2 * value),
                y - (height / 2 * value),
                x + (width / 2 * value),
                y + (height / 2 * value)
        )

        canvas.drawRoundRect(rectangle, cornerRadius, cornerRadius, paint)
    }
}

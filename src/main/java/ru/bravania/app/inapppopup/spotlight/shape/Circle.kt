package ru.bravania.app.inapppopup.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A circle of the given diameter, scaled about its centre by value like Rectangle.
 */
class Circle(
        private val diameter: Float
) : Shape {

    override fun draw(canvas: Canvas, x: Float, y: Float, value: Float, paint: Paint) {
        canvas.drawCircle(x, y, diameter / 2 * value, paint)
    }
}

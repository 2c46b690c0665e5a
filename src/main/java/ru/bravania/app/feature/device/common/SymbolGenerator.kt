package ru.bravania.app.feature.device.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Turns a view that is never attached to a window into a bitmap for a map marker or symbol. The
 * caller measures the view first; it is laid out at its measured size and drawn on a transparent
 * bitmap of that size.
 */
object SymbolGenerator {

    fun generate(view: View): Bitmap {
        val width = view.measuredWidth
        val height = view.measuredHeight
        view.layout(0, 0, width, height)
        // A view measured as empty still gets a 1x1 bitmap, because a bitmap needs a positive size.
        val bitmap = Bitmap.createBitmap(
            width.coerceAtLeast(1),
            height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

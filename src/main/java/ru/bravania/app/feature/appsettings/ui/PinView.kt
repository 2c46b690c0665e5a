/*
 * A text view that draws a white filled circle at its centre whenever pinChar is non-null, on top
 * of the normal text drawing. The character itself is never drawn. Setting pinChar invalidates the
 * view, so the dot appears or disappears at the next draw.
 */
package ru.bravania.app.feature.appsettings.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

class PinView : AppCompatTextView {

    var pinChar: Char? = null
        set(value) {
            field = value
            this.invalidate()
        }

    private val paint = Paint()
    private var radiusInPx: Float
    private val color: Int = Color.WHITE

    constructor(context: Context) : super(context) {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The radius starts as a raw 10 pixels. Views built in code keep this value, because
        // onFinishInflate runs only after inflation from XML.
        radiusInPx = 10f
        paint.isAntiAlias = true
        paint.color = color
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.FILL_AND_STROKE
        radiusInPx = 10f
        paint.isAntiAlias = true
        paint.color = color
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.style = Paint.Style.FILL_AND_STROKE
        radiusInPx = 10f
        paint.isAntiAlias = true
        paint.color = color
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resources?.let {
            // Converts 10 dp to pixels, e.g. a density of 2.0 gives a 20 px radius.
            radiusInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, it.displayMetrics)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pinChar?.let {
            // The centre is half of each size, e.g. a 41 by 60 view gets its dot at 20.5, 30.
            canvas.drawCircle((width / 2.0).toFloat(), (height / 2.0).toFloat(), radiusInPx, paint)
        }
    }
}

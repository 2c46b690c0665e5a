/*
 * A text view that, while pinChar holds any character, paints a filled, anti-aliased circle
 * centred in the view on top of whatever the text view itself draws. Which character is held is
 * never drawn; only null versus non-null matters. Each constructor sets the shared paint to the
 * theme's pin colour. After inflation, onFinishInflate turns the radius into 10 dp, and the
 * pinChar setter forces a redraw so onDraw reflects the new value.
 */
package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import ru.bravania.app.R
import ru.bravania.lib.std.android.getThemeColor

class PinViewApp : AppCompatTextView {

    private val paint = Paint()
    private val color = Color.WHITE
    /**
     * onFinishInflate runs only for views inflated from a layout, so a view built in code keeps 10
     * raw pixels instead of 10 dp.
     */
    private var radiusInPx = 10F

    var pinChar: Char? = null
        set(value) {
            field = value
            // Without invalidate the circle would not appear or vanish until some other change
            // caused a redraw.
            invalidate()
        }

    constructor(context: Context) : super(context) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.color = this.context.getThemeColor(R.attr.pinColor)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.color = this.context.getThemeColor(R.attr.pinColor)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.color = this.context.getThemeColor(R.attr.pinColor)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resources?.let {
            // For example, at density 2.0, 10 dp becomes 20 px.
            radiusInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F, it.displayMetrics
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pinChar != null) {
            // Halving as a double keeps the fraction, so a width of 101 gives a centre at 50.5
            // rather than 50.
            val centerX = (width / 2.0).toFloat()
            val centerY = (height / 2.0).toFloat()
            canvas.drawCircle(centerX, centerY, radiusInPx, paint)
        }
    }

}

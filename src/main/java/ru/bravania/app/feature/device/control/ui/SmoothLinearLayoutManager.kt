/*
 * Slows down the smooth scrolling of a LinearLayoutManager. smoothScrollToPosition builds a
 * LinearSmoothScroller whose time per pixel is a fixed time per inch divided by the screen
 * density, then hands it to the inherited startSmoothScroll.
 */
package ru.bravania.app.feature.device.control.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

private const val MILLISECONDS_PER_INCH = 300f

class SmoothLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {

        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // A larger MILLISECONDS_PER_INCH gives a slower scroll. At 300 on a 480 dpi screen
                // each pixel takes 300 / 480 = 0.625 ms, so an 800 px scroll runs for about 500
                // ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }

        // targetPosition must be set before startSmoothScroll, which uses it to find the view to
        // scroll to.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}

/*
 * A FrameLayout that can cap its measured height at a dimension resource, switched on and off
 * through maxHeightRestricted.
 */
package ru.bravania.app.feature.device.control

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.bravania.app.R

class TelemetryContainerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Read lazily from resources in pixels and truncated to Int, e.g. 240.7 becomes 240.
     */
    private val maxHeight by lazy {
        context.resources.getDimension(R.dimen.indicators_scroll_container).toInt()
    }

    var maxHeightRestricted = false
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeightRestricted) {
                // The parent's height spec is replaced, so an EXACTLY 800 becomes AT_MOST
                // maxHeight.
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }
}

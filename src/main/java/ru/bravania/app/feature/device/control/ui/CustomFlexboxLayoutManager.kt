/*
 * Lets outside code observe layout by passing each new flex line and each finished layout pass to
 * optional listeners set through two properties. When a listener is null, its event is dropped.
 */
package ru.bravania.app.feature.device.control.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Here we are extending the FlexboxLayoutManager class and adding the ability
 * to listen for newly added Flex Lines and when layout is Completed.
 */
class CustomFlexboxLayoutManager : FlexboxLayoutManager {

    var onNewFlexLineAddedListener: OnNewFlexLineAddedListener? = null
    var onLayoutCompletedListener: OnLayoutCompletedListener? = null

    interface OnNewFlexLineAddedListener {
        fun onNewFlexLineAdded(flexLine: FlexLine?)
    }

    interface OnLayoutCompletedListener {
        fun onLayoutCompleted(state: RecyclerView.State?)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)
    constructor(context: Context, flexDirection: Int, flexWrap: Int) :
            super(context, flexDirection, flexWrap)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Builds flexbox params from the given params, so children always get the flexbox params type.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after the base class finishes its pass, so the listener sees the completed layout.
        onLayoutCompletedListener?.onLayoutCompleted(state)
    }

    override fun onNewFlexLineAdded(flexLine: FlexLine?) {
        // Does not call the base method; the event only goes to the listener, if one is set.
        onNewFlexLineAddedListener?.onNewFlexLineAdded(flexLine)
    }
}

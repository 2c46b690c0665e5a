package ru.bravania.lib.flexboxlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The flexbox layout manager of com.google.android.flexbox, under this package's name. The
 * direction, wrap and justify values are those of [FlexDirection], [FlexWrap] and
 * [JustifyContent]. Its children get this class's [LayoutParams].
 */
open class FlexboxLayoutManager : com.google.android.flexbox.FlexboxLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, @FlexDirection flexDirection: Int) : super(context, flexDirection)

    constructor(context: Context, @FlexDirection flexDirection: Int, @FlexWrap flexWrap: Int) :
            super(context, flexDirection, flexWrap)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        LayoutParams(c, attrs)

    /**
     * Children added with other params get them wrapped, keeping their size and margins.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        when (lp) {
            is RecyclerView.LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean = lp is LayoutParams

    /**
     * The flex item params (flexGrow, flexBasisPercent...) of a child of this layout manager.
     */
    open class LayoutParams : com.google.android.flexbox.FlexboxLayoutManager.LayoutParams {

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: RecyclerView.LayoutParams) : super(source)
    }
}

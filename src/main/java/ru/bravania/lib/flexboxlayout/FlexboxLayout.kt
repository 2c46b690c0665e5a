package ru.bravania.lib.flexboxlayout

import android.content.Context
import android.util.AttributeSet

/**
 * The flexbox layout of com.google.android.flexbox, under this package's name, for layouts that
 * name it.
 */
open class FlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.flexbox.FlexboxLayout(context, attrs, defStyleAttr)

/*
 * Compound view that inflates layout_cmd_sound_text into itself and sets it up from XML
 * attributes. The two constructors that take attributes call applyStyle. It inflates the layout,
 * reads the text and dividerVisible attributes, puts the text on the first child and shows or
 * hides the last child.
 */
package ru.bravania.app.feature.appsettings.sound.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import ru.bravania.app.feature.appsettings.R

class CmdSoundLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyle(attrs)
    }

    // The inflated layout holds the text as its first child and the divider as its last.
    private val textView: AppCompatTextView by lazy { children.first() as AppCompatTextView }

    val text: String get() = textView.text.toString()

    private fun applyStyle(attrs: AttributeSet?) {

        // Inflation must come first, because textView and children.last() both read the children
        // it adds.
        initLayout()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CmdSoundLayout)

        // With no dividerVisible attribute, the divider stays visible.
        val isDividerVisibleCustom =
            typedArray.getBoolean(R.styleable.CmdSoundLayout_dividerVisible, true)
        // This is null when the attribute is absent, and null leaves the text view empty.
        val textCustom = typedArray.getString(R.styleable.CmdSoundLayout_text)

        textView.text = textCustom

        // GONE also frees the divider's space in the layout, unlike INVISIBLE.
        children.last().visibility = if (isDividerVisibleCustom) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The TypedArray is returned to the pool only after every attribute has been read.
        typedArray.recycle()
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_cmd_sound_text, this, true)
    }
}

/*
 * Data-binding adapters that fill a TextView with the title or description string for an advice
 * type, with NONE clearing the text.
 */
package ru.bravania.app.inapppopup.advice

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.app.inapppopup.advice.model.AdviceType

@BindingAdapter("adviceTitle")
fun setAdviceTitle(view: TextView, adviceType: AdviceType) {
    view.text = when (adviceType) {
        AdviceType.SETUP_ACCESS -> view.context.getString(R.string.advice_setup_access_title)
        AdviceType.NONE -> EMPTY
    }
}

@BindingAdapter("adviceDesc")
fun setAdviceDesc(view: TextView, adviceType: AdviceType) {
    view.text = when (adviceType) {
        AdviceType.SETUP_ACCESS -> view.context.getString(R.string.advice_setup_access_desc)
        AdviceType.NONE -> EMPTY
    }
}


/**
 * Text for NONE, so the view is cleared rather than keeping earlier text.
 */
private const val EMPTY: String = ""

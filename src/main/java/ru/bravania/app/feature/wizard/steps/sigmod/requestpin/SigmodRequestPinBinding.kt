/*
 * Data-binding adapter that fills a TextView with the wiz_sigmod_pin_request string, with cmd
 * substituted, parsed as legacy-mode HTML.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.requestpin

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.wizard.R

@BindingAdapter("sigmodRequestBindingDesc")
fun setSigmodRequestBindingDesc(view: TextView, cmd: String) {
    // Formatting happens first, then the whole result, cmd included, is parsed as HTML.
    view.text = HtmlCompat.fromHtml(
        view.context.getString(R.string.wiz_sigmod_pin_request, cmd),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

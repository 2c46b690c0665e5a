/*
 * Binding adapter for the beaconImeiDesc attribute: fills the wiz_beacon_imei_request string with
 * the command as the first format argument and the phone as the second, then renders the result as
 * HTML.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.steps.beacon.requestimei.model.BeaconImeiInfo

@BindingAdapter("beaconImeiDesc")
fun setBindingImeiDescription(view: TextView, info: BeaconImeiInfo) {
    view.text = HtmlCompat.fromHtml(
        view.context.getString(R.string.wiz_beacon_imei_request, info.cmd, info.phone),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

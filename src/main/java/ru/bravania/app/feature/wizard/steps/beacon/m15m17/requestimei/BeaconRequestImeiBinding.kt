/*
 * Data binding adapter for beaconImeiDesc that formats the IMEI request string resource with the
 * command and phone and shows it as HTML-styled text.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo

@BindingAdapter("beaconImeiDesc")
internal fun setBeaconImeiDescription(view: TextView, info: BeaconImeiInfo) {
    // Flag 0 is HtmlCompat's legacy parsing mode; the command fills the first format argument and
    // the phone the second.
    view.text = HtmlCompat.fromHtml(
            view.context.getString(
                    R.string.wiz_beacon_imei_request,
                    info.cmd,
                    info.phone
            ),
            0
    )
}

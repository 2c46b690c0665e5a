/*
 * Binding adapter that puts the IMEI request text into a TextView from a BeaconImeiInfo.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo

@BindingAdapter(value = ["beaconM13ImeiDesc"])
fun setBeaconM13ImeiDescription(
    view: TextView,
    info: BeaconImeiInfo
) {
    // The command fills the first placeholder and the phone the second, and HTML is parsed after
    // they are inserted, so any markup in them is rendered too.
    view.text = HtmlCompat.fromHtml(
        view.context.getString(R.string.wiz_beacon_m13_imei_request, info.cmd, info.phone),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

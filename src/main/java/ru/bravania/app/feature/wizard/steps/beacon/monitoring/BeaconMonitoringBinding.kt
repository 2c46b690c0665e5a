/*
 * Data-binding adapter that turns a BeaconMonitoringText into the text a TextView displays. A
 * Description fills a format string with its cmd and phone values, passed in that order. A
 * Question uses a fixed string. Either result is then parsed as HTML, so markup in the resources
 * shows as styled text.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.steps.beacon.monitoring.model.BeaconMonitoringText

@BindingAdapter("beaconMonitoringText")
fun setBindingMonitoringText(view: TextView, beaconMonitoringText: BeaconMonitoringText) {
    val string = when (beaconMonitoringText) {
        is BeaconMonitoringText.Description -> {
            view.context.getString(
                R.string.wiz_beacon_monitoring_description
                , beaconMonitoringText.cmd, beaconMonitoringText.phone
            )
        }
        is BeaconMonitoringText.Question ->
            view.context.getString(R.string.wiz_beacon_monitoring_question)
    }
    // Legacy mode separates block-level elements with blank lines; cmd and phone are inserted
    // before parsing, so any markup in them is parsed too.
    view.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

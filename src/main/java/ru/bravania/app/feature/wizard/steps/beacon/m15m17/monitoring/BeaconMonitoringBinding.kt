/*
 * Turns a BeaconMonitoringText into the text of a TextView for the layout attribute
 * beaconMonitoringText: the question uses a fixed string resource, and the description fills a
 * format resource with cmd and phone.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model.BeaconMonitoringText

@BindingAdapter("beaconMonitoringText")
fun setBindingMonitoringText(view: TextView, beaconMonitoringText: BeaconMonitoringText) {
    val text = when (beaconMonitoringText) {
        is BeaconMonitoringText.Question -> view.context.getString(R.string.wiz_beacon_monitoring_question)
        is BeaconMonitoringText.Description -> view.context.getString(
            R.string.wiz_beacon_monitoring_description,
            beaconMonitoringText.cmd,
            beaconMonitoringText.phone
        )
    }
    // Parsing in legacy HTML mode makes markup in the resource render as formatting rather than as
    // literal tags.
    view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

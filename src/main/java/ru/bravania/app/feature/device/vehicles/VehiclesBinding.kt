/*
 * Binding adapter that shows an integer percentage in a TextView through the percent string
 * resource.
 */
package ru.bravania.app.feature.device.vehicles

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.device.R

@BindingAdapter("resourcesDownloadPercent")
fun setResourcesDownloadPercent(view: TextView, percent: Int) {
    val value = view.context.getString(R.string.percent, percent.toString())
    view.setText(value)
}

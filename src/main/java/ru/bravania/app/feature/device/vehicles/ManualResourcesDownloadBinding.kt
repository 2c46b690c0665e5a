/*
 * Data-binding adapters that turn an ItemDownloadStatus into a TextView caption and into an
 * ImageView's visibility and drawable, so that layouts can bind both directly to a download status
 * value.
 */
package ru.bravania.app.feature.device.vehicles

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.device.R

private const val EMPTY = ""

/**
 * Each of the four active or end states maps to its own string resource. Any other status, such as
 * IDLE, clears the text to an empty string.
 */
@BindingAdapter("downloadText")
fun setDownloadText(view: TextView, status: ItemDownloadStatus) {
    view.text = when (status) {
        ItemDownloadStatus.DOWNLOADING_VEHICLE -> view.context.getString(R.string.vehicle_resources_loading_desc)
        ItemDownloadStatus.DOWNLOADING_ICONS -> view.context.getString(R.string.icon_resources_loading_desc)
        ItemDownloadStatus.DOWNLOADED -> view.context.getString(R.string.resources_download_finished_desc)
        ItemDownloadStatus.ERROR -> view.context.getString(R.string.vehicle_resources_loading_failed_desc)
        else -> EMPTY
    }
}

@BindingAdapter("downloadIcon")
fun setDownloadIcon(view: ImageView, status: ItemDownloadStatus) {
    // The icon is shown only in the two end states. For every other status it is hidden and its
    // drawable is set to null.
    view.isVisible = status == ItemDownloadStatus.DOWNLOADED || status == ItemDownloadStatus.ERROR
    view.setImageDrawable(when (status) {
        ItemDownloadStatus.DOWNLOADED -> ContextCompat.getDrawable(view.context, R.drawable.ic_download_finished)
        ItemDownloadStatus.ERROR -> ContextCompat.getDrawable(view.context, R.drawable.ic_download_failed)
        else -> null
    })
}

/*
 * Data binding adapters that map an AppUpdateStatus to the update description text, a percent
 * label and a progress bar value.
 */
package ru.bravania.app.appupdate

import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.appupdate.model.AppUpdateStatus

private const val DEFAULT_PROGRESS = 0
private const val EMPTY = ""

@BindingAdapter("appUpdateDesc")
fun TextView.setAppUpdateDesc(status: AppUpdateStatus) {
    // Any status not listed here, such as None, falls back to the plain update-app prompt.
    val textRes = when (status) {
        is AppUpdateStatus.Pending -> R.string.app_update_wait
        is AppUpdateStatus.Installing -> R.string.app_update_installing
        is AppUpdateStatus.Downloading -> R.string.app_update_downloading
        is AppUpdateStatus.Downloaded -> R.string.app_update_downloaded
        else -> R.string.update_app
    }

    text = context.getString(textRes)
}

@BindingAdapter("appUpdatePercent")
fun TextView.setAppUpdatePercent(status: AppUpdateStatus) {
    // Only Downloading carries a progress value; the percent string resource serves as a format
    // pattern, so a progress of 42 fills its placeholder with 42, and every other status clears
    // the label.
    text = when (status) {
        is AppUpdateStatus.Downloading -> context.getString(R.string.app_update_percent).format(status.progress)
        else -> EMPTY
    }
}

@BindingAdapter("appUpdateProgress")
fun ProgressBar.setAppUpdatePercent(status: AppUpdateStatus) {
    // The bar resets to zero for any status other than Downloading.
    progress = when (status) {
        is AppUpdateStatus.Downloading -> status.progress
        else -> DEFAULT_PROGRESS
    }
}

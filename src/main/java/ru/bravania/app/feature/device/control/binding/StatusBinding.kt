/*
 * Binding adapters for the device status row: an icon for each connection status, plus the last
 * connection time and the style of the offline reason text. setDateTime and
 * setOfflineReasonTextStyle share one rule. A missing or zero lastConnectionTime means no known
 * connection, which hides the date text and switches the reason text to the additional medium
 * appearance.
 */
package ru.bravania.app.feature.device.control.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemConnectionStatus
import ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeDrawable
import ru.bravania.lib.std.android.getThemeResId

@BindingAdapter("statusSrc")
internal fun setStatusSrc(imageView: ImageView, connection: ItemConnectionStatus): ImageView {
    // The when has no else, so each ItemConnectionStatus value needs its own branch here.
    // BLE_UNPAIRED and SERIALS_NOT_MATCH share the unpaired icon.
    val drawable: Drawable? = when (connection) {
        ItemConnectionStatus.ONLINE -> {
            imageView.context.getThemeDrawable(R.attr.onlineStatus)
        }
        ItemConnectionStatus.BLE -> {
            imageView.context.getThemeDrawable(R.attr.bleStatus)?.let {
                // The BLE drawable is wrapped with DrawableCompat before its tint color is set. If
                // the theme gives no drawable, null passes through and the image is cleared.
                val drawable = DrawableCompat.wrap(it)
                drawable.setTint(imageView.context.getThemeColor(R.attr.bleTintColor))
                drawable
            }
        }
        ItemConnectionStatus.BLE_UNPAIRED -> {
            imageView.context.getThemeDrawable(R.attr.bleUnpairedStatus)
        }
        ItemConnectionStatus.SERIALS_NOT_MATCH -> {
            imageView.context.getThemeDrawable(R.attr.bleUnpairedStatus)
        }
        ItemConnectionStatus.OFFLINE -> {
            imageView.context.getThemeDrawable(R.attr.offlineStatus)
        }
        ItemConnectionStatus.NONE -> {
            imageView.context.getThemeDrawable(R.attr.localStatus)
        }
    }

    imageView.setImageDrawable(drawable)
    return imageView
}

@BindingAdapter("dateTime")
internal fun setDateTime(view: AppCompatTextView, deviceStatusInfo: ItemDeviceStatusInfo) {
    val lastConnectionTime = deviceStatusInfo.lastConnectionTime
    // A time of 0 is treated like null, so an unset epoch timestamp hides the line instead of
    // showing a date.
    if (lastConnectionTime == null || lastConnectionTime.time == 0L) {
        view.visibility = View.GONE
        view.text = EMPTY
    } else {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(
            R.string.last_connection_date_time,
            dateFormat.format(lastConnectionTime)
        )
    }
}

@BindingAdapter("offlineReasonTextStyle")
internal fun setOfflineReasonTextStyle(view: TextView, deviceStatusInfo: ItemDeviceStatusInfo) {
    val lastConnectionTime = deviceStatusInfo.lastConnectionTime
    val hasLastConnection = lastConnectionTime != null && lastConnectionTime.time != 0L
    val textAppearance = hasLastConnection.takeIf { it }?.let {
        view.context.getThemeResId(ru.bravania.app.R.attr.textAppearanceOfflineReasonTitle)
    } ?: view.context.getThemeResId(ru.bravania.app.R.attr.textAppearanceAdditionalMedium)
    view.setTextAppearance(textAppearance)
}

private const val EMPTY = ""

/**
 * The pattern gives day.month.year followed by 24-hour hours:minutes, in the default time zone and
 * locale.
 */
private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")

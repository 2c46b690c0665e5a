/*
 * Data-binding adapters that turn smart comfort model values into view state: visibility and
 * formatted text for the last connection time, a status icon, temperature icons and text, an
 * option icon loaded by URL or taken from the theme, a tint chosen by the enabled flag, and a
 * dimmed alpha for unavailable options. Each adapter is a top-level function keyed by its XML
 * attribute name and changes only the view it is given. The date formatter is the only object the
 * adapters share.
 */
package ru.bravania.app.feature.device.smartcomfort

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

import java.text.SimpleDateFormat
import java.util.Date

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionIconFile
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionIconResource
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperatureImpl
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperatureType
import ru.bravania.app.getAppComponent
import ru.bravania.app.util.downscaleIn
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeResId

private const val ALPHA_DISABLED = 0.4f
private const val ALPHA_ENABLED = 1.0f
private const val EMPTY = ""

/**
 * One formatter is shared by every call of the date adapter; it renders day.month.year and then
 * 24-hour hours:minutes, in the default locale and time zone.
 */
private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")

@BindingAdapter("smartComfortUnavailableDateTime")
fun setSmartComfortUnavailableDateTime(textView: AppCompatTextView, date: Date?) {
    // A zero epoch time counts the same as no date, so the view is hidden instead of showing the
    // epoch start.
    if (date == null || date.time == 0L) {
        textView.visibility = View.GONE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = textView.context.getString(R.string.last_connection_date_time, dateFormat.format(date))
    }
}

@BindingAdapter("smartComfortIndicator")
fun setSmartComfortIndicator(view: ImageView, item: ItemSmartComfortOptionDefault?) {
    // A null item falls to the else branch, so it shows the empty status icon, the same as a
    // disabled option.
    if (item?.enabled == true) {
        view.setImageResource(ru.bravania.app.R.drawable.ic_status_online_24dp)
    } else {
        view.setImageResource(ru.bravania.app.R.drawable.ic_status_empty_24dp)
    }
}

@BindingAdapter("temperatureIcon")
fun setTemperatureIcon(view: SimpleDraweeView, item: ItemTemperature) {
    // Items of any other ItemTemperature type leave the view's current image unchanged.
    if (item is ItemTemperatureImpl) {
        when (item.type) {
            ItemTemperatureType.ENGINE -> view.setImageResource(R.drawable.ic_engine_24dp)
            ItemTemperatureType.CABIN -> {
                when (item.icon) {
                    is ItemSmartComfortOptionIconResource -> view.setImageResource(R.drawable.ic_car_24dp)
                    is ItemSmartComfortOptionIconFile -> view.context.getAppComponent().densityProvider.apply {
                        val iconBitmap = BitmapFactory.decodeFile(item.icon.path)
                        // decodeFile returns null when the file is missing or cannot be decoded,
                        // and the default car icon is shown in that case.
                        if (iconBitmap != null) {
                            view.setImageBitmap(
                                iconBitmap.downscaleIn(getRatioToClosestDensityType())
                            )
                        } else {
                            view.setImageResource(R.drawable.ic_car_24dp)
                        }
                    }
                }
            }
        }
    }
}

@BindingAdapter("temperatureText")
fun setTemperatureText(view: TextView, item: ItemTemperature) {
    // Items that are not ItemTemperatureImpl clear the text, so a reused view does not keep an old
    // value.
    view.text = if (item is ItemTemperatureImpl) {
        item.value
    } else {
        EMPTY
    }
}

@BindingAdapter("smartComfortIcon")
fun setSmartComfortIcon(view: SimpleDraweeView, iconUrl: String?) {
    // A null or empty URL shows the drawable that the current theme sets for the smartComfortIcon
    // attribute; any other value is loaded through the image pipeline from the parsed URI.
    if (iconUrl.isNullOrEmpty()) {
        view.setActualImageResource(
                view.context.getThemeResId(attrResId = R.attr.smartComfortIcon)
        )
    } else {
        view.setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(iconUrl)).build()
        )
    }
}

@BindingAdapter("smartComfortIconTint")
fun setSmartComfortIconTint(view: SimpleDraweeView, item: ItemSmartComfortOption) {
    // Both colors are resolved from the view's theme on every bind, so the tint follows the
    // current theme.
    val iconTint = if (item.enabled) {
        view.context.getThemeColor(attrResId = R.attr.smartComfortIconEnabledTint)
    } else {
        view.context.getThemeColor(attrResId = R.attr.smartComfortIconDisabledTint)
    }
    view.setColorFilter(iconTint)
}

@BindingAdapter("smartComfortOptionAlpha")
fun setSmartComfortOptionAlpha(view: View, available: Boolean) {
    // Unavailable options are drawn at 40% opacity, and available ones are fully opaque.
    view.alpha = if (available) ALPHA_ENABLED else ALPHA_DISABLED
}

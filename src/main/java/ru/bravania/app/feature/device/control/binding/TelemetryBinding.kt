/*
 * Binding adapters for telemetry indicators that set label text, icon and horizontal padding for
 * ItemTelemetryImpl and ItemEditableTelemetry. The text is a fixed string for GSM and GPS, a
 * parking action label for ParkingPay, and the current value otherwise. A ParkingPay status of
 * NONE hides the text and widens the padding. Icons come from a common resource when iconPath is
 * empty; otherwise the file is decoded and downscaled by the density ratio.
 */
package ru.bravania.app.feature.device.control.binding

import android.graphics.BitmapFactory
import android.widget.TextView
import android.view.View
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import ru.bravania.app.util.downscaleIn
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemParkingPayIndicatorStatus
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.settings.indicators.commonDrawableResId
import ru.bravania.app.getAppComponent

@BindingAdapter("telemetryText")
internal fun setTelemetryText(view: TextView, item: ItemTelemetryImpl) {
    val text = when (item.type) {
        is ItemTelemetryType.GSM -> {
            view.context.getString(R.string.indicator_gsm)
        }
        is ItemTelemetryType.GPS -> {
            view.context.getString(R.string.indicator_gps)
        }
        is ItemTelemetryType.ParkingPay -> {
            when ((item.type as ItemTelemetryType.ParkingPay).status) {
                ItemParkingPayIndicatorStatus.NONE -> "" // Will not be displayed
                ItemParkingPayIndicatorStatus.START -> {
                    view.context.getString(R.string.indicator_start_parking)
                }
                ItemParkingPayIndicatorStatus.EXTEND -> {
                    view.context.getString(R.string.indicator_extend_parking)
                }
            }
        }
        else -> item.currentValue
    }

    view.text = text

    // The safe cast gives null for types other than ParkingPay, which falls to else, so only
    // ParkingPay with NONE is hidden. Visibility is set on every call, so a view that was hidden
    // earlier becomes visible again.
    val visibility = when ((item.type as? ItemTelemetryType.ParkingPay)?.status) {
        ItemParkingPayIndicatorStatus.NONE -> View.GONE
        else -> View.VISIBLE
    }

    view.visibility = visibility
}

@BindingAdapter("editableTelemetryText")
internal fun setEditableTelemetryText(view: TextView, item: ItemEditableTelemetry) {
    // Unlike setTelemetryText, ParkingPay gets no special label here and shows currentValue, and
    // visibility is never changed.
    val text = when (item.type) {
        is ItemTelemetryType.GSM -> {
            view.context.getString(R.string.indicator_gsm)
        }
        is ItemTelemetryType.GPS -> {
            view.context.getString(R.string.indicator_gps)
        }
        else -> item.currentValue
    }

    view.text = text
}

@BindingAdapter("telemetryIcon")
internal fun setIcon(view: SimpleDraweeView, item: ItemTelemetryImpl) {
    if (item.iconPath.isEmpty()) {
        view.setImageResource(item.commonDrawableResId)
    } else {
        val ratio = view.context.getAppComponent().densityProvider.getRatioToClosestDensityType()
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that result goes straight to downscaleIn along with the density ratio.
        val drawable = BitmapFactory.decodeFile(item.iconPath).run {
            downscaleIn(this, ratio)
        }
        view.setImageBitmap(drawable)
    }
}

@BindingAdapter("editableTelemetryIcon")
internal fun setIcon(view: SimpleDraweeView, item: ItemEditableTelemetry) {
    if (item.iconPath.isEmpty()) {
        view.setImageResource(item.commonDrawableResId)
    } else {
        val ratio = view.context.getAppComponent().densityProvider.getRatioToClosestDensityType()
        val drawable = BitmapFactory.decodeFile(item.iconPath).run {
            downscaleIn(this, ratio)
        }
        view.setImageBitmap(drawable)
    }
}

@BindingAdapter("telemetryIndicatorPadding")
internal fun setTelemetryIndicatorPadding(view: View, item: ItemTelemetryImpl) {
    // ParkingPay with status NONE gets 16dp side padding and every other case gets 12dp.
    // getDimension returns pixels as a float, which toInt truncates, and the top and bottom
    // padding are kept as they are.
    val padding: Int = when (item.type) {
        is ItemTelemetryType.ParkingPay -> {
            when ((item.type as ItemTelemetryType.ParkingPay).status) {
                ItemParkingPayIndicatorStatus.NONE -> view.context.resources.getDimension(ru.bravania.app.R.dimen.size_16dp)
                else -> view.context.resources.getDimension(ru.bravania.app.R.dimen.size_12dp)
            }
        }
        else -> view.context.resources.getDimension(ru.bravania.app.R.dimen.size_12dp)
    }.toInt()
    view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
}

private const val EMPTY = ""

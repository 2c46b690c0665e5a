/*
 * Data-binding adapters for the device screens. Each one takes a value from a layout expression,
 * maps it to a string or drawable resource and writes it onto the target view. The offline-reason
 * and traffic-score adapters turn enum or sealed model types into text, and the traffic-light
 * adapter picks a background drawable. The geofence adapters format a count, a radius and a button
 * label through string resources, and the color-sample adapter tints one layer of a layered
 * drawable. Every adapter replaces the whole text, background or image on each call, so nothing
 * carries over from the previously bound value.
 */
package ru.bravania.app.feature.device

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor
import ru.bravania.sdk.maps.domain.model.TrafficScore
import ru.bravania.sdk.maps.domain.model.TrafficScoreEmpty
import ru.bravania.sdk.maps.domain.model.TrafficScoreHigh
import ru.bravania.sdk.maps.domain.model.TrafficScoreImpl
import ru.bravania.sdk.maps.domain.model.TrafficScoreLow
import ru.bravania.sdk.maps.domain.model.TrafficScoreNormal

private const val EMPTY = ""

/**
 * Any status other than Offline, including null, gets EMPTY. For Offline, the when over
 * offlineReason has no else branch, so a new reason value will not compile until it gets a string
 * here. The Context read from the view is also returned to the caller.
 */
@BindingAdapter("offlineReason")
fun setOfflineReason(view: TextView, status: StatusType?): Context {
    val context = view.context
    val reasonText = if (status is StatusType.Offline) {
        when (status.offlineReason) {
            StatusType.OfflineReason.OFFLINE_BY_SERVER -> {
                context.getString(R.string.offline_by_server_status)
            }
            StatusType.OfflineReason.OFFLINE_BY_DEVICE -> {
                context.getString(R.string.offline_by_device_status)
            }
            StatusType.OfflineReason.NO_INTERNET -> {
                context.getString(R.string.no_internet_connection_status)
            }
            StatusType.OfflineReason.UNKNOWN -> {
                context.getString(R.string.unknown_status)
            }
        }
    } else {
        EMPTY
    }
    view.text = reasonText
    return context
}

/**
 * The when has no else branch, so it compiles only while every TrafficScore subtype is listed. For
 * example, a TrafficScoreHigh value sets traffic_light_red as the view background.
 */
@BindingAdapter("trafficLight")
fun setTrafficLight(view: View, trafficScore: TrafficScore) {
    val trafficLightDrawable = when (trafficScore) {
        is TrafficScoreLow -> R.drawable.traffic_light_green
        is TrafficScoreNormal -> R.drawable.traffic_light_yellow
        is TrafficScoreHigh -> R.drawable.traffic_light_red
        is TrafficScoreEmpty -> R.drawable.traffic_light_grey
    }
    view.setBackgroundResource(trafficLightDrawable)
}

/**
 * TrafficScoreImpl values show their numeric value as text, and TrafficScoreEmpty gets EMPTY. With
 * no else branch, these two cases must cover every TrafficScore for the when to compile.
 */
@BindingAdapter("trafficScore")
fun setTrafficScore(view: TextView, trafficScore: TrafficScore) {
    val trafficScoreText = when (trafficScore) {
        is TrafficScoreImpl -> trafficScore.value.toString()
        is TrafficScoreEmpty -> EMPTY
    }
    view.text = trafficScoreText
}

@BindingAdapter("geofencesCount")
fun setGeofencesCount(view: TextView, count: Int) {
    // The count is turned into a string first, so geofences_count receives a string argument
    // rather than a number.
    view.text = view.context.getString(R.string.geofences_count, count.toString())
}

@BindingAdapter("submitButtonText")
fun setSubmitButtonText(view: Button, editing: Boolean) {
    // true selects geofence_save and false selects geofence_create; the label is resolved through
    // the view's resources on every bind.
    val buttonText = if (editing) {
        R.string.geofence_save
    } else {
        R.string.geofence_create
    }
    view.text = view.resources.getString(buttonText)
}

@BindingAdapter("radius")
fun setRadius(textView: TextView, radius: Int) {
    // As with the count, the radius is passed to geofence_radius_label as a string.
    textView.text = textView.context.resources.getString(
        R.string.geofence_radius_label,
        radius.toString(),
    )
}

@BindingAdapter("colorSample")
fun setColorSample(view: ImageView, color: ItemColor) {
    val context = view.context
    // A fresh tinted drawable is built on every bind from the ItemColor's intValue.
    view.setImageDrawable(getColorSampleDrawable(context, color.intValue))
}

/**
 * Loads color_item with the current theme. If the drawable is a LayerDrawable with a
 * backgroundLayer layer, that layer is tinted according to its runtime type. mutate() comes before
 * each change so the color does not spread through shared constant state to other drawables loaded
 * from the same resource. A GradientDrawable gets the same color at both stops, which paints it
 * solid. A missing layer, another layer type or a non-layer drawable is returned untinted, and the
 * result is null whenever getDrawable returns null.
 */
private fun getColorSampleDrawable(context: Context, color: Int): Drawable? {
    val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.color_item, context.theme)
    val backgroundLayer = (drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.backgroundLayer)
    when (backgroundLayer) {
        is ShapeDrawable -> {
            (backgroundLayer.mutate() as ShapeDrawable).paint.color = color
        }
        is GradientDrawable -> {
            (backgroundLayer.mutate() as GradientDrawable).colors = intArrayOf(color, color)
        }
        is ColorDrawable -> {
            (backgroundLayer.mutate() as ColorDrawable).color = color
        }
    }
    return drawable
}

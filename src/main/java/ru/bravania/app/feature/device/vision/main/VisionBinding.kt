/*
 * Data binding adapters that turn camera, status and name models into text and images on views,
 * each resolving strings or icons from the view's own context.
 */
package ru.bravania.app.feature.device.vision.main

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.vision.main.model.ItemVisionNameDefined
import ru.bravania.app.feature.device.vision.main.model.ItemVisionNameUndefined
import ru.bravania.app.feature.device.vision.main.model.ItemVisionName
import ru.bravania.app.feature.device.vision.model.ItemCamera
import ru.bravania.app.feature.device.vision.model.ItemVisionStatus
import ru.bravania.lib.std.android.getThemeResId

@BindingAdapter("visionCameraName")
fun setVisionCameraName(
    view: TextView,
    item: ItemCamera
) {
    // The camera number is formatted into the vision_camera_name string resource.
    view.text = view.context.getString(R.string.vision_camera_name, item.num)
}

@BindingAdapter("visionStatus")
fun setVisionStatus(
    view: ImageView,
    status: ItemVisionStatus
) {
    // Each status maps to a theme attribute that getThemeResId resolves against the view's theme,
    // so the icon follows the current theme; UNKNOWN uses the local-status attribute.
    val onlineStatus = when (status) {
        ItemVisionStatus.ONLINE -> R.attr.onlineStatus
        ItemVisionStatus.OFFLINE -> R.attr.offlineStatus
        ItemVisionStatus.UNKNOWN -> R.attr.localStatus
    }
    view.setImageResource(view.context.getThemeResId(onlineStatus))
}

@BindingAdapter("visionName")
fun setVisionName(
    view: TextView,
    name: ItemVisionName
) {
    // A defined name is shown as is, while an undefined one falls back to the vision_title string.
    view.text = when (name) {
        is ItemVisionNameDefined -> name.name
        is ItemVisionNameUndefined -> view.context.getString(R.string.vision_title)
    }
}

/*
 * Data-binding adapters that style map views from layout attributes: the find-device button image,
 * the toolbar close icon and menu enablement, and the tint of selectable icons. The find icon is
 * either a themed "here" icon, a themed car icon, or a bitmap read from a file path that is tinted
 * with a theme color and then downscaled by the density provider's ratio.
 */
package ru.bravania.app.feature.device.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView

import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.util.downscaleIn
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeResId

@BindingAdapter("findIconRes")
fun setFindIconRes(view: SimpleDraweeView, itemDevice: ItemDevice) {
    val context = view.context
    // Order matters: isHere wins over any custom image, and both an empty mapButton path and a
    // file that fails to decode fall back to the car icon.
    if (itemDevice.isHere) {
        view.setImageResource(context.getThemeResId(R.attr.findDeviceHereIcon))
    } else if (itemDevice.mapIcons.mapButton.isEmpty()) {
        view.setImageResource(context.getThemeResId(ru.bravania.app.R.attr.findDeviceCarIcon))
    } else {
        // decodeFile returns null when the file is missing or cannot be decoded, which the next
        // check handles.
        val bitmap = BitmapFactory.decodeFile(itemDevice.mapIcons.mapButton)
        if (bitmap == null) {
            view.setImageResource(context.getThemeResId(ru.bravania.app.R.attr.findDeviceCarIcon))
            return
        }
        val themeColor = context.getThemeColor(ru.bravania.app.R.attr.mapIconTintVariant)
        val densityProvider = context.getAppComponent().densityProvider
        // The tint is applied to the full-size bitmap first, and the tinted copy is then scaled
        // down.
        view.setImageBitmap(
            bitmap.applyTint(themeColor).downscaleIn(densityProvider.getRatioToClosestDensityType())
        )
    }
}

/**
 * Draws this bitmap onto a new bitmap, tinting its non-transparent pixels with [color].
 */
private fun Bitmap.applyTint(color: Int): Bitmap {
    // SRC_IN keeps the source alpha and replaces its color, so transparent pixels stay transparent
    // and the visible shape takes the single tint color.
    val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    val paint = Paint().apply { setColorFilter(colorFilter) }
    // ARGB_8888 keeps an alpha channel so the tinted copy keeps the original's transparency.
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .apply { Canvas(this).drawBitmap(this@applyTint, 0f, 0f, paint) }
}

/**
 * When the map is clickable, this shows a close navigation icon and enables every menu item;
 * otherwise it removes the icon and disables them all.
 */
@BindingAdapter("mapToolbarIcons")
fun setMapToolbarIcons(view: Toolbar, mapClickable: Boolean) {
    with(view) {
        navigationIcon = if (mapClickable) {
            ContextCompat.getDrawable(view.context, R.drawable.ic_close_white_24dp)
        } else {
            null
        }
        menu.run {
            for (index in 0 until size()) {
                getItem(index).isEnabled = mapClickable
            }
        }
    }
}

/**
 * With requireAll, the adapter runs only when both attributes are set on the view.
 */
@BindingAdapter("viewSelected", "trackEventsIconEnabled", requireAll = true)
fun setSelected(view: ImageView, selected: Boolean, enabled: Boolean) {
    // A disabled view always gets the disabled tint and keeps whatever selected state it had; an
    // enabled view is tinted only while unselected.
    if (enabled) {
        view.isSelected = selected
        if (selected) {
            view.clearColorFilter()
        } else {
            val typedValue = TypedValue()
            view.context.theme.resolveAttribute(R.attr.mapIconTint, typedValue, true)
            // typedValue.data is used directly as a color, so the attribute must resolve to a
            // color value.
            view.setColorFilter(typedValue.data)
        }
    } else {
        val typedValue = TypedValue()
        view.context.theme.resolveAttribute(R.attr.mapIconTintDisabled, typedValue, true)
        view.setColorFilter(typedValue.data)
    }
}

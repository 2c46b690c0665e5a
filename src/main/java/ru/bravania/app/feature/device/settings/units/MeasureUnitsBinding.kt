/*
 * Data binding adapters for a unit row: one shows the row icon with its alert indicator switched
 * off, and the other picks the localized name for the item's unit type.
 */
package ru.bravania.app.feature.device.settings.units

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.device.ItemUnit
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.AlertImageView

@BindingAdapter("measureUnitsIcon")
internal fun setMeasureUnitsIcon(view: AlertImageView, icon: Drawable) {
    view.setAlertEnabled(enabled = false)
    view.setImageDrawable(icon)
}

@BindingAdapter("measureUnitsTitle")
internal fun setMeasureUnitsTitle(view: TextView, item: ItemUnit) {
    view.text = when (item.unit) {
        UnitType.KM -> view.context.getString(R.string.km_unit)
        UnitType.ML -> view.context.getString(R.string.ml_unit)
    }
}

/*
 * Data binding adapters that turn fuel settings model values into text on views. A volume
 * validation result becomes a TextInputLayout error message, and a target conversion unit becomes
 * either a target message or a reset message. Each adapter reads its strings from the view's own
 * context, and any case without a message gets an empty string.
 */
package ru.bravania.app.feature.device.fuelsettings.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.fuelsettings.model.FuelVolumeValidation
import ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion
import ru.bravania.app.feature.device.fuelsettings.model.ValidationEmpty
import ru.bravania.app.feature.device.fuelsettings.model.ValidationVolumeTooHigh
import ru.bravania.app.feature.device.fuelsettings.model.ValidationVolumeTooLow

/**
 * Shared text for cases without a message, such as ValidationOk and UNKNOWN.
 */
private const val EMPTY = ""

@BindingAdapter("volumeValidation")
fun setVolumeValidation(view: TextInputLayout, validation: FuelVolumeValidation) {
    // ValidationOk and any other result fall to the else branch and get empty error text. The low
    // and empty messages come from the app module's R, not this feature's.
    view.error = when (validation) {
        is ValidationVolumeTooHigh -> view.context.getString(R.string.fuel_volume_too_high_error)
        is ValidationVolumeTooLow -> view.context.getString(ru.bravania.app.R.string.field_below_zero)
        is ValidationEmpty -> view.context.getString(ru.bravania.app.R.string.field_no_name)
        else -> EMPTY
    }
}

@BindingAdapter("fuelSettingsTargetMessage")
fun setFuelSettingsTargetTitle(view: TextView, targetConversion: ItemFuelTargetConversion) {
    view.text = when (targetConversion) {
        ItemFuelTargetConversion.LITERS -> view.context.getString(R.string.edit_fuel_settings_target_liters_message)
        ItemFuelTargetConversion.PERCENT -> view.context.getString(R.string.edit_fuel_settings_target_percent_message)
        else -> EMPTY
    }
}

@BindingAdapter("resetFuelSettingsTargetMessage")
fun resetFuelSettingsTargetTitle(view: TextView, targetConversion: ItemFuelTargetConversion) {
    view.text = when (targetConversion) {
        ItemFuelTargetConversion.LITERS -> view.context.getString(R.string.reset_fuel_settings_to_liters_message)
        ItemFuelTargetConversion.PERCENT -> view.context.getString(R.string.reset_fuel_settings_to_percent_message)
        else -> EMPTY
    }
}

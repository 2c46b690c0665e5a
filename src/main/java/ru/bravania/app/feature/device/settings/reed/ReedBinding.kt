/*
 * Data-binding adapters for reed views. The temperature and voltage chips are visible only when
 * the value is the Impl subtype. The reedConnected label switches text appearance by connection
 * state, and the name field shows an error for an empty-validation result.
 */
package ru.bravania.app.feature.device.settings.reed

import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.validation.Validation
import ru.bravania.app.validation.ValidationEmpty

private const val EMPTY = ""

@BindingAdapter("reedTemperature")
fun Chip.setReedTemperature(temperature: ReedTemp) {
    // Any other ReedTemp leaves the chip text unchanged, and the last line hides the chip.
    val reedTempImpl = temperature as? ReedTempImpl
    if (reedTempImpl != null) {
        text = context.getString(R.string.reed_temp, reedTempImpl.value)
    }
    isVisible = reedTempImpl != null
}

@BindingAdapter("reedVoltage")
fun Chip.setReedVoltage(voltage: ReedVoltage) {
    val reedVoltageImpl = voltage as? ReedVoltageImpl
    if (reedVoltageImpl != null) {
        // An English locale fixes the decimal separator to a dot, pattern ##.# keeps at most one
        // fraction digit, and DOWN truncates, so 3.79 is shown as 3.7.
        val decimalFormat = (NumberFormat
            .getNumberInstance(Locale(Locale.ENGLISH.language, "UK")) as DecimalFormat)
            .apply {
                applyPattern("##.#")
                roundingMode = RoundingMode.DOWN
            }
        text = context.getString(R.string.reed_voltage, decimalFormat.format(reedVoltageImpl.value))
    }
    isVisible = reedVoltageImpl != null
}

/**
 * Uses the theme's additional-medium appearance when connected and description-medium otherwise;
 * both attributes resolve with references followed, so resourceId points to a style.
 */
@BindingAdapter("reedConnected")
fun TextView.checkUnreadDesc(connected: Boolean) {
    // Param
    val typedValueDesc = TypedValue()
    val typedValueAdd = TypedValue()
    // Set
    context.theme.let {
        it.resolveAttribute(
            ru.bravania.app.R.attr.textAppearanceDescriptionMedium,
            typedValueDesc,
            true,
        )
        it.resolveAttribute(
            ru.bravania.app.R.attr.textAppearanceAdditionalMedium,
            typedValueAdd,
            true,
        )
    }
    // Apply
    setTextAppearance(if (connected) typedValueAdd.resourceId else typedValueDesc.resourceId)
}

@BindingAdapter("reedNameValidation")
fun TextInputLayout.setReedNameValidation(validation: Validation) {
    // Only ValidationEmpty shows the no-name message; any other result assigns EMPTY.
    this.error = if (validation is ValidationEmpty) context.getString(ru.bravania.app.R.string.field_no_name) else EMPTY
}

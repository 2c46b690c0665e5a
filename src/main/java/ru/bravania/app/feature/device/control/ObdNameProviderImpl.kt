/*
 * Implements each formatter by loading a format string from resources and filling it with
 * String.format. The placeholders in those resources must match the argument types passed here.
 * Values are passed through unchanged except in formatHours, which converts minutes to whole
 * hours.
 */
package ru.bravania.app.feature.device.control

import android.content.Context

import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.locale.android.ResourceProvider
import kotlin.math.roundToInt

class ObdNameProviderImpl(
    context: Context
) : ResourceProvider(context), ObdNameProvider {

    override fun getMileageKm(): String = context.getString(R.string.km)

    override fun getMileageMl(): String = context.getString(R.string.ml)

    override fun formatBalance(value: Int, currency: String): String {
        // A blank currency, including whitespace only, selects the template that has no currency
        // slot.
        return if (currency.isBlank()) {
            context.getString(R.string.balance_value_no_currency).format(value)
        } else {
            context.getString(R.string.balance_value_with_currency).format(value, currency)
        }
    }

    override fun formatMileageKm(value: Int): String {
        return context.getString(R.string.value_km).format(value)
    }

    override fun formatMileageMl(value: Int): String {
        return context.getString(R.string.value_ml).format(value)
    }

    override fun formatTemp(value: Int): String {
        // Here getString substitutes the value itself, and the trailing format() with no arguments
        // runs the result through formatting once more.
        return context.getString(R.string.temp_celsium, value).format()
    }

    override fun formatPercent(value: String): String {
        return context.getString(R.string.percent).format(value)
    }

    override fun formatPercent(value: Int): String {
        return context.getString(R.string.num_percent).format(value)
    }

    override fun formatVoltage(value: String): String {
        return context.getString(R.string.voltage).format(value)
    }

    override fun formatLiters(value: Int): String {
        return context.getString(R.string.liters).format(value)
    }

    override fun formatHours(minutes: Int): String {
        // Divides as float, then rounds to the nearest hour: 90 minutes gives 1.5 and so 2, while
        // 89 gives about 1.48 and so 1.
        return context.getString(R.string.hours).format((minutes / 60f).roundToInt())
    }

    override fun formatKilowatts(kilowatts: Int): String {
        return context.getString(R.string.kilowatts).format(kilowatts)
    }

}

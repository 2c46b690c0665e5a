/*
 * Fills Android string resources from the given Context with each value. The km and ml unit labels
 * are themselves resources, and the mileage formatters reuse them.
 */
package ru.bravania.app.wearengine.provider

import android.content.Context
import kotlin.math.roundToInt
import ru.bravania.app.wearengine.R

class ObdNameProviderImpl(
    private val context: Context
) : ObdNameProvider {

    override fun getMileageKm(): String = context.getString(R.string.km)

    override fun getMileageMl(): String = context.getString(R.string.ml)

    /**
     * A currency that is empty or whitespace-only skips the template and returns just the number.
     */
    override fun formatBalance(value: Int, currency: String): String =
        if (currency.isBlank()) {
            value.toString()
        } else {
            context.getString(
                R.string.balance_formatted,
                value.toString(),
                currency
            )
        }

    override fun formatMileageKm(value: Int): String = context.getString(
        R.string.mileage_formatted,
        value.toString(),
        getMileageKm()
    )

    override fun formatMileageMl(value: Int): String = context.getString(
        R.string.mileage_formatted,
        value.toString(),
        getMileageMl()
    )

    override fun formatTemp(value: Int): String = context.getString(
        R.string.temperature_formatted,
        value.toString()
    )

    override fun formatPercent(value: String): String = context.getString(R.string.percent_formatted, value)

    /**
     * Passes the raw Int rather than its text, so the resource's format specifier decides how the
     * number is rendered.
     */
    override fun formatPercent(value: Int): String = context.getString(R.string.num_percent, value)

    override fun formatVoltage(value: String): String = context.getString(R.string.voltage_formatted, value)

    override fun formatLiters(value: Int): String = context.getString(R.string.liters_formatted, value.toString())

    /**
     * The Float divisor keeps the quotient fractional before rounding to the nearest hour: 90
     * minutes gives 1.5, which rounds to 2, while 89 gives about 1.48, which rounds to 1.
     */
    override fun formatHours(minutes: Int): String = context.getString(R.string.hours_formatted, (minutes/ MINUTES_IN_ONE_HOUR).roundToInt())

    override fun formatKilowatts(kilowatts: Int): String = context.getString(R.string.kilowatts, kilowatts)
}

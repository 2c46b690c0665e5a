/*
 * Turns vehicle readings such as balance, mileage, temperature, voltage, durations and speed into
 * display text. Each method loads a localized pattern through the held Context and fills it with
 * String.format. Patterns come from both the app's own resources and the widget sync module's
 * resources. The Context is the only state kept, so the methods can be called in any order.
 */
package ru.bravania.app.device

import android.annotation.SuppressLint
import android.content.Context
import ru.bravania.app.R
import ru.bravania.widgetsync.R as WidgetSyncR
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val MINUTES_IN_ONE_HOUR = 60F

class ObdNameProviderImpl(
    private val context: Context
) : ObdNameProvider {
    override val mileageKm: String
        get() = context.getString(R.string.km)

    override val mileageMl: String
        get() = context.getString(R.string.ml)

    override fun formatBalance(value: Int, currency: String?): String {
        // When the currency is null or blank, the pattern without a currency slot is used, so only
        // the value is passed to format.
        return if (currency.isNullOrBlank()) {
            context.getString(R.string.balance_value_no_currency)
                .format(value)
        } else {
            context.getString(R.string.balance_value_with_currency)
                .format(value, currency)
        }
    }

    override fun formatMileageKm(value: Int): String {
        return context.getString(WidgetSyncR.string.value_km).format(value)
    }

    override fun formatMileageMl(value: Int): String {
        return context.getString(WidgetSyncR.string.value_ml).format(value)
    }

    override fun formatTemp(value: Int): String {
        // getString already substitutes the value into the pattern here.
        return context.getString(R.string.temp_celsium, value).format()
    }

    override fun formatPercent(value: String?): String {
        return context.getString(R.string.percent).format(value)
    }

    override fun formatPercent(value: Int): String {
        return context.getString(R.string.num_percent).format(value)
    }

    override fun formatVoltage(value: String?): String {
        return context.getString(R.string.voltage).format(value)
    }

    override fun formatLiters(value: Int): String {
        return context.getString(WidgetSyncR.string.liters).format(value)
    }

    override fun formatHours(minutes: Int): String {
        // Dividing by a Float makes this round to the nearest hour rather than truncate: 90
        // minutes gives 1.5, which rounds to 2, while 89 gives about 1.48, which rounds to 1.
        val hours = (minutes / MINUTES_IN_ONE_HOUR).roundToInt()
        return context.getString(WidgetSyncR.string.hours).format(hours)
    }

    override fun formatMinutes(minutes: Int): String {
        // inWholeHours truncates, and wholeMinutes equals the input. For example, 135 gives hours
        // 2 and 135 % 60 = 15, so time_formatted(2, 15) is used; 120 uses hours_formatted(2); 45
        // uses minutes_formatted(45).
        val hours = minutes.toDuration(DurationUnit.MINUTES).inWholeHours.toInt()
        val wholeMinutes = minutes.toDuration(DurationUnit.MINUTES).inWholeMinutes.toInt()

        return when {
            hours != 0 && wholeMinutes % 60 != 0 ->
                context.getString(R.string.time_formatted)
                    .format(hours, wholeMinutes % 60)

            hours != 0 ->
                context.getString(R.string.hours_formatted)
                    .format(hours)

            else ->
                context.getString(R.string.minutes_formatted)
                    .format(wholeMinutes)
        }
    }

    override fun formatKilowatts(kilowatts: Int): String {
        return context.getString(WidgetSyncR.string.kilowatts).format(kilowatts)
    }

    @SuppressLint("LocalContextGetResourceValueCall")
    override fun formatSpeedKmh(speed: Int): String {
        // The speed is passed to getString already converted to a String.
        return context.getString(R.string.speed_value_km, speed.toString())
    }

    @SuppressLint("LocalContextGetResourceValueCall")
    override fun formatSpeedMph(speed: Int): String {
        return context.getString(R.string.speed_value_mph, speed.toString())
    }
}

/*
 * Supplies data binding adapters that write a daily payment and a tariff price into TextViews
 * through string resources.
 */
@file:JvmName("TariffsBindingKt")

package ru.bravania.app.feature.device.sim.tariffs

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.DecimalFormat
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.sim.model.ItemDailyPayment
import ru.bravania.app.feature.device.sim.model.ItemDailyPaymentImpl

private const val EMPTY = ""
private const val NUMBER_WITH_SEPARATORS_PATTERN = "#,###"
private const val THOUSANDS_SEPARATOR = " "

@BindingAdapter("dailyPayment")
fun setDailyPayment(view: TextView, payment: ItemDailyPayment) {
    // A payment that is not an ItemDailyPaymentImpl clears the text, so a recycled view keeps no
    // stale amount.
    view.text = when(payment) {
        is ItemDailyPaymentImpl -> view.resources.getString(R.string.daily_payment_rub, payment.value.toString())
        else -> EMPTY
    }
}

@BindingAdapter("price")
fun setTariffStartDate(view: TextView, price: Int) {
    view.text = view.resources.getString(R.string.price_rub, price.toString(THOUSANDS_SEPARATOR))
}

/**
 * Groups digits with the "#,###" pattern, then replaces the commas with the separator. In a locale
 * that groups with commas, 1234567 becomes "1,234,567" and then "1 234 567".
 */
private fun Int.toString(separator: String): String =
    DecimalFormat(NUMBER_WITH_SEPARATORS_PATTERN)
        .format(this)
        .replace(",", separator)

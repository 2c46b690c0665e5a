/*
 * Data-binding adapters that fill text views on the active session details screen from an
 * ActiveSessionDetailsData. One puts the zone number and address into a string resource; the other
 * puts the hourly price and the rouble symbol into another.
 */
@file:JvmName("ActiveSessionDetailsBindingKt")

package ru.bravania.app.feature.parkingpay.activesessiondetails

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData
import ru.bravania.app.feature.parkingpay.rubCurrencySymbol

@BindingAdapter("activeSessionDetailsAddress")
fun TextView.setActiveSessionDetailsAddress(data: ActiveSessionDetailsData) {
    text = context.getString(
        R.string.parking_pay_history_zone_and_address,
        data.zoneNumber,
        data.address
    )
}

@BindingAdapter("activeSessionDetailsPricePerHour")
fun TextView.setActiveSessionDetailsPricePerHour(data: ActiveSessionDetailsData) {
    // The price is passed as its toString text rather than through formatPrice, so no rounding or
    // two-decimal padding is applied here.
    text = context.getString(
        R.string.parking_pay_zone_detected_price_per_hour,
        data.pricePerHour.toString(),
        rubCurrencySymbol
    )
}

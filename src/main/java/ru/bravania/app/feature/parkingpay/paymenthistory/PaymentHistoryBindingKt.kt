/*
 * Data-binding adapters fill payment-history TextViews from an ItemPaymentHistoryImpl. One puts
 * zone and address into a string resource, and the other formats the price with the ruble symbol.
 */
@file:JvmName("PaymentHistoryBindingKt")

package ru.bravania.app.feature.parkingpay.paymenthistory

import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.parkingpay.rubCurrencySymbol
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPriceImpl

@BindingAdapter("paymentZoneAndAddress")
fun setPaymentZoneAndAddress(view: TextView, item: ItemPaymentHistoryImpl) {
    view.text = view.context.getString(R.string.parking_pay_history_zone_and_address, item.zone, item.address)
}

@BindingAdapter("paymentHistoryPrice")
fun setPaymentHistoryPrice(view: TextView, item: ItemPaymentHistoryImpl) {
    // Only an ItemPaymentHistoryPriceImpl price produces text. Any other price type sets the text
    // to an empty string, so the view does not keep an earlier amount.
    view.text =
        when (val price = item.price) {
            is ItemPaymentHistoryPriceImpl -> view.context.getString(
                R.string.parking_pay_history_price,
                price.price,
                rubCurrencySymbol
            )
            else -> EMPTY
        }
}

private const val EMPTY = ""

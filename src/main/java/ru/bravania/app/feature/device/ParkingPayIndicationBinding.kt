/*
 * Data binding adapters that turn a parking pay indication state into text for a button and a
 * label. Both adapters map the no-session and active-session states to string resources, and both
 * clear the text for the unknown state. The label also inserts the session's end time.
 */
package ru.bravania.app.feature.device

import android.widget.Button
import android.widget.TextView

import androidx.databinding.BindingAdapter

private const val EMPTY = ""

@BindingAdapter("parkingPayIndicationButtonText")
fun setParkingPayIndicationButtonText(view: Button, item: ItemParkingPayIndicationStatus) {
    view.text = when (item) {
        ItemParkingPayIndicationStatusNoSession -> {
            view.context.getString(R.string.parking_pay_zone_pay)
        }
        is ItemParkingPayIndicationStatusActiveSession -> {
            view.context.getString(R.string.parking_pay_zone_prolong)
        }
        ItemParkingPayIndicationStatusUnknown -> {
            EMPTY
        }
    }
}

@BindingAdapter("parkingPayIndicationText")
fun setParkingPayIndicationText(view: TextView, item: ItemParkingPayIndicationStatus) {
    view.text = when (item) {
        ItemParkingPayIndicationStatusNoSession -> {
            view.context.getString(R.string.parking_pay_zone)
        }
        is ItemParkingPayIndicationStatusActiveSession -> {
            // dateUntil arrives formatted from the view model, so it is inserted into the string
            // unchanged.
            view.context.getString(R.string.parking_pay_zone_paid_until, item.dateUntil)
        }
        ItemParkingPayIndicationStatusUnknown -> {
            EMPTY
        }
    }
}

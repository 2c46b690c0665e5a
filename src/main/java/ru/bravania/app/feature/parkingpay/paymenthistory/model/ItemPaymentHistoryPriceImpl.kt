/*
 * Price kept as a ready-made string, so no arithmetic is done here.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

data class ItemPaymentHistoryPriceImpl(val price: String) : ItemPaymentHistoryPrice()

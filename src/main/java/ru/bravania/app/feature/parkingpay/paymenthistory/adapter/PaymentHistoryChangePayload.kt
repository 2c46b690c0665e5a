/*
 * The only payload value, returned for every changed history item.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

internal sealed class PaymentHistoryChangePayload {

    object None : PaymentHistoryChangePayload()
}

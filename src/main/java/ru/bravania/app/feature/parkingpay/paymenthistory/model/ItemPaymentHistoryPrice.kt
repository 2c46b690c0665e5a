/*
 * Sealed base for an entry's price: either text or an empty marker.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

sealed class ItemPaymentHistoryPrice

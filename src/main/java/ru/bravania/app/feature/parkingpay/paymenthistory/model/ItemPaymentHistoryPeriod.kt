/*
 * Sealed base for an entry's period: either a date pair or an empty marker.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

sealed class ItemPaymentHistoryPeriod

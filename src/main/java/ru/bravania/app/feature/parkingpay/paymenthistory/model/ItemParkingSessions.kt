/*
 * Wraps one list of history rows, which may mix entries and loading rows.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

data class ItemParkingSessions(val parkingSessions: List<ItemPaymentHistory>)

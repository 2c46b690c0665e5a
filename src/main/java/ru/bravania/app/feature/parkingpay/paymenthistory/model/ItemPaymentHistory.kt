/*
 * Sealed base for history rows, letting a when branch on each row kind.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

sealed class ItemPaymentHistory

/*
 * Sealed base for period choices, so a when over them can be exhaustive.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

sealed class ItemHistoryPeriod

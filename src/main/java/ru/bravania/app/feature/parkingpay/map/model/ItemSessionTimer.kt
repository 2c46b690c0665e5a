/*
 * Pairs a preformatted time string with an integer progress value.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemSessionTimer(
    val formattedTime: String,
    val progress: Int
)

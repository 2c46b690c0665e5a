/*
 * Holds three independent Boolean informing flags, each false by default.
 */
package ru.bravania.app.feature.parkingpay.settings.model

data class Informing(
    val push: Boolean = false,
    val indication: Boolean = false,
    val history: Boolean = false
)

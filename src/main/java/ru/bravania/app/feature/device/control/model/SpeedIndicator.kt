/*
 * Visibility flag and text for a speed indicator, hidden by default.
 */
package ru.bravania.app.feature.device.control.model

data class SpeedIndicator(
    val isVisible: Boolean = false,
    val text: String = ""
)

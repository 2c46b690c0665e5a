/*
 * Touch-protection progress state; the defaults describe an idle run at 0 out of 100.
 */
package ru.bravania.app.feature.device.commands

data class TouchProtectionProgress(
    val progress: Int = 0,
    val max: Int = 100,
    val ongoing: Boolean = false,
)

/*
 * Singleton failure for a volume above the limit, shown with a feature-specific error message.
 */
package ru.bravania.app.feature.device.fuelsettings.model

object ValidationVolumeTooHigh : ValidationFailed() {
    override fun toString(): String = "ValidationVolumeTooHigh"
}

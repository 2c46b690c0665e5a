/*
 * Singleton failure for a volume below the limit, shown with a message from app resources.
 */
package ru.bravania.app.feature.device.fuelsettings.model

object ValidationVolumeTooLow : ValidationFailed() {
    override fun toString(): String = "ValidationVolumeTooLow"
}

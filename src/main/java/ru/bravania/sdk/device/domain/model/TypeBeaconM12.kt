/*
 * Singleton Type variant whose toString returns its fixed name for readable logging.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Маяки M12.
 */
object TypeBeaconM12: Type() {
    override fun toString() = "TypeBeaconM12"
}

/*
 * Singleton passing result, for which the volume error adapter sets an empty error string.
 */
package ru.bravania.app.feature.device.fuelsettings.model

object ValidationOk : FuelVolumeValidation() {
    override fun toString(): String = "ValidationOk"
}

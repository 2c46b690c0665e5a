/*
 * Stateless download outcome; toString returns the plain name rather than an identity hash.
 */
package ru.bravania.sdk.vehicles.domain.model

object VehicleDownloadStatusSkipped : VehicleDownloadStatus() {

    override fun toString(): String = "VehicleDownloadStatusSkipped"
}

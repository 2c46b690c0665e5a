/*
 * Vehicle case whose path derives download and image URLs; each URL is built lazily on first
 * access, then cached.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleItem(
    val path: String,
    val hash: String,
    val icon: Icon,
) : Vehicle() {
    val zipUrl: String by lazy { "https://media-cdn.example/$path/vehicle.zip" }
    /**
     * Same archive location without the fixed host prefix.
     */
    val partialZipUrl: String by lazy { "$path/vehicle.zip" }

    val previewUrl: String by lazy { "https://media-cdn.example/$path//low/preview.png" }
    val characteristicUrl: String by lazy { "https://media-cdn.example/$path//low/characteristic.png" }
}

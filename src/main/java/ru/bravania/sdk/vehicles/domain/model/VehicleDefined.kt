/*
 * Describes a vehicle by hash, base url and string config, and derives its archive address from
 * the url.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleDefined(
    val hash: String,
    val url: String,
    val config: Map<String, String>,
) : Vehicle() {
    /**
     * Built once on first read and left out of equals and copy; url "a/b" gives "a/b/vehicle.zip".
     */
    val zipUrl by lazy {
        "$url/vehicle.zip"
    }
}

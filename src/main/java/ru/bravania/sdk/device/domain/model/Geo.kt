package ru.bravania.sdk.device.domain.model

sealed class Geo {
    // Only the (0, 0) point counts as missing coordinates
    fun hasValidCoordinates(): Boolean {
        // GeoEmpty always fails here; (0.0, 37.5) passes, since only one coordinate is zero.
        return this is GeoImpl && (latitude != INVALID_COORDINATE || longitude != INVALID_COORDINATE)
    }

    private companion object {
        const val INVALID_COORDINATE = 0.0
    }
}

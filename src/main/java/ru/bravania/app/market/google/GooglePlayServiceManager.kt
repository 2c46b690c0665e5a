package ru.bravania.app.market.google

/**
 * Lets callers check map support without holding a Context themselves.
 */
interface GooglePlayServiceManager {
    /**
     * Returns whether Google Play services are available for maps.
     */
    fun isGoogleMapsAvailable(): Boolean
}

private const val GOOGLE_MARKET = "google"

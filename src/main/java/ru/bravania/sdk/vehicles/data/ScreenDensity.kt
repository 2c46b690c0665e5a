/*
 * Screen density buckets, each with its scale factor relative to MDPI.
 */
package ru.bravania.sdk.vehicles.data

enum class ScreenDensity(val scaleFactor: Float) {
    MDPI(1f),
    HDPI(1.5f),
    XHDPI(2f),
    XXHDPI(3f),
    XXXHDPI(4f)
}

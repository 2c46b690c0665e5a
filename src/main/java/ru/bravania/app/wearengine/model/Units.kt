/*
 * Holds factors for converting KM to ML.
 */
package ru.bravania.app.wearengine.model

internal object Units {
    const val ML_IN_KM = 0.62137119
    /**
     * This is ML_IN_KM / 1000: 0.62137119 / 1000 ≈ 0.000621371.
     */
    const val ML_IN_METER = 0.000621371
}

/*
 * Multipliers converting metres or kilometres to miles: 10 km × 0.62137119 ≈ 6.21 miles.
 */
package ru.bravania.app.device

object Units {
    const val ML_IN_METER = 0.000621371
    const val ML_IN_KM = 0.62137119
}

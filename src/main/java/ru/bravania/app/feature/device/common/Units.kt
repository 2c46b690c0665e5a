/*
 * Factors converting metres and kilometres into ML: 100 km gives about 62.14.
 */
package ru.bravania.app.feature.device.common

object Units {
    const val ML_IN_METER: Double = 0.000621371
    const val ML_IN_KM = 0.62137119
}

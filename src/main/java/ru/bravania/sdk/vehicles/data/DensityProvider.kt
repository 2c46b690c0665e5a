/*
 * Reports the screen's density bucket and the scale factor toward it.
 */
package ru.bravania.sdk.vehicles.data

interface DensityProvider {

    fun getDensity(): ScreenDensity

    fun getRatioToClosestDensityType(): Float
}

/*
 * ReedTemp case wrapping one Int value; equality compares that value.
 */
package ru.bravania.app.feature.device.settings.reed

data class ReedTempImpl(
        val value: Int
) : ReedTemp()

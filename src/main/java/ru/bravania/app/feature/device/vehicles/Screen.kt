/*
 * Sealed base for screen states; every subclass carries the ScreenType it shows.
 */
package ru.bravania.app.feature.device.vehicles

sealed class Screen(open val type: ScreenType)

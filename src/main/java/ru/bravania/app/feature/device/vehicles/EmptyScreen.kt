/*
 * Singleton Screen of type EMPTY, shared by every reference.
 */
package ru.bravania.app.feature.device.vehicles

object EmptyScreen : Screen(ScreenType.EMPTY)

/*
 * ItemTimeToFull case holding a total number of minutes as an integer.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal data class ItemTimeToFullImpl(val value: Int) : ItemTimeToFull()

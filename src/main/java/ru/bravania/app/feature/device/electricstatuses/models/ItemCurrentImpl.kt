/*
 * Current case carrying one integer; two instances are equal when their values match.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemCurrentImpl(
    val value: Int
) : ItemCurrent()

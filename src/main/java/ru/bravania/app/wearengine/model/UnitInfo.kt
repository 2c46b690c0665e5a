/*
 * Pairs a unit with a convert flag; defaults are KM and false.
 */
package ru.bravania.app.wearengine.model

internal data class UnitInfo(
    val unit: UnitType = UnitType.KM,
    val convert: Boolean = false,
)

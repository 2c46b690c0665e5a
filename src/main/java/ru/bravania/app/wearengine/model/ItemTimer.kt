/*
 * Timer entry with a visibility flag, seconds and symbol, defaulting to hidden and zero seconds.
 */
package ru.bravania.app.wearengine.model

data class ItemTimer(
    val visibility: Boolean = false,
    val seconds: Int = 0,
    val symbol: String = ""
)

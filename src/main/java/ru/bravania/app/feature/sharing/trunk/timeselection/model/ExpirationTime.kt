/*
 * Holds a picker selection: a day offset from the window begin plus a wall-clock hour and minute.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection.model

data class ExpirationTime(
    val day: Int,
    val hour: Int,
    val minute: Int
)

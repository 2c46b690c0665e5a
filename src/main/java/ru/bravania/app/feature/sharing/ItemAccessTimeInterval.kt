/*
 * Row data for one access time interval; checked defaults to false.
 */
package ru.bravania.app.feature.sharing

data class ItemAccessTimeInterval(
    val position: Int,
    val name: String,
    val checked: Boolean = false
)

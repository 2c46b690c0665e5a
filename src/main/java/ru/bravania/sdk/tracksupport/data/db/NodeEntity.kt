/*
 * Row for one stored track point: its device, its slice, position, time and speed values.
 */
package ru.bravania.sdk.tracksupport.data.db

import java.util.Date

data class NodeEntity(
        val id: Long,

        val deviceId: Long,

        val sliceId: Long,

        val lat: Double,

        val lon: Double,

        val date: Date,

        val speed: Int,

        val speedIndex: Int
)

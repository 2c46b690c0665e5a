/*
 * Row for one stored slice: its id, device and version.
 */
package ru.bravania.sdk.tracksupport.data.db

data class SliceEntity(
        val id: Long,

        val deviceId: Long,

        val version: Int
)

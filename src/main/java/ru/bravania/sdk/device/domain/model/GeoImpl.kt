/*
 * Immutable position fix under Geo with value equality; direction falls back to Direction.NOWHERE
 * when omitted.
 */
package ru.bravania.sdk.device.domain.model

data class GeoImpl(
    val timestamp: Timestamp,
    val latitude: Double,
    val longitude: Double,
    val direction: Direction = Direction.NOWHERE,
    val speed: Int,
    val satelliteCount: Int,
    val radius: Int,
    val isMoving: Boolean,
) : Geo()

/*
 * Two optional speed thresholds; either one may be null independently of the other.
 */
package ru.bravania.sdk.settings.domain.model

data class SpeedLimit(
    val speedAboveAvg: Int?,
    val overSpeed: Int?
)

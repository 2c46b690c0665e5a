/*
 * Vision case that holds one camera's id, statuses, URLs, timestamps, GPS satellite count and GSM
 * signal level; equality covers all fields.
 */
package ru.bravania.sdk.device.domain.model

data class VisionImpl(
    val visionId: Long,
    val status: VisionStatus,
    val urls: List<String>,
    val updateTs: Timestamp,
    val regTs: Timestamp,
    val activityStatus: VisionActivityStatus,
    val gps: SatelliteCount,
    val gsm: SignalLevel
): Vision()

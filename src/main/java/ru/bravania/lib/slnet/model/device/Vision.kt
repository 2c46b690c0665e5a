/*
 * Gson model of a vision record: id, online and active flags, live URL list, update and
 * registration timestamps, and GPS and GSM levels.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Only the GPS and GSM levels have null defaults, so Kotlin callers must pass every other field.
 */
data class Vision(
    @SerializedName("vision_id")
    val visionId: Long?,
    @SerializedName("online")
    val online: Boolean?,
    @SerializedName("live_url")
    val liveUrls: List<String>?,
    @SerializedName("update_ts")
    val updateTs: Long?,
    @SerializedName("reg_ts")
    val regTs: Long?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("gps_lvl")
    val gpsLvl: Int? = null,
    @SerializedName("gsm_lvl")
    val gsmLvl: Int? = null
)

/*
 * Remote-start settings parsed by Gson; every property defaults to null, so a partial JSON object
 * or a Kotlin call that names only some arguments still builds an instance.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Battery thresholds are Float while other numeric settings are Int, and the is_exists key maps to
 * exists.
 */
data class RemoteStart(
    @SerializedName("warm_up")          val warmUp: Int? = null,
    @SerializedName("period_start")     val periodStart: Int? = null,
    @SerializedName("temp_start")       val tempStart: Int? = null,
    @SerializedName("next_start")       val nextStart: Int? = null,
    @SerializedName("clock_start")      val clockStart: Int? = null,
    @SerializedName("battery_start")    val batteryStart: Float? = null,
    @SerializedName("battery_start_min") val batteryStartMin: Float? = null,
    @SerializedName("battery_start_max") val batteryStartMax: Float? = null,
    @SerializedName("is_exists")        val exists: Boolean? = null,
    @SerializedName("enabled")          val enabled: Boolean? = null,
    @SerializedName("timers")           val timers: List<Timer>? = null
)

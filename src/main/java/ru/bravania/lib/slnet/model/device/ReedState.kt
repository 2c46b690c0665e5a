/*
 * Three nullable flags filled by Gson; Reed reuses this shape for both state and alarm.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ReedState(
    @SerializedName("connect") val connect: Boolean?,
    @SerializedName("open")    val open: Boolean?,
    @SerializedName("move")    val move: Boolean?
)

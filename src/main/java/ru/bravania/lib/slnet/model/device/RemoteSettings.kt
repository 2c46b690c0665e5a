/*
 * Holds only the remote_start JSON object, which is null when that key is absent.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class RemoteSettings(
    @SerializedName("remote_start") val remoteStart: RemoteStart?
)

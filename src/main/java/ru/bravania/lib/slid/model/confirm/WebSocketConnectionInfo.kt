/*
 * Nullable url and channel of a WebSocket connection, as parsed by Gson.
 */
package ru.bravania.lib.slid.model.confirm

import com.google.gson.annotations.SerializedName

data class WebSocketConnectionInfo(
    @SerializedName(KEY_URL) val url: String? = null,
    @SerializedName(KEY_CHANNEL) val channel: String? = null
)

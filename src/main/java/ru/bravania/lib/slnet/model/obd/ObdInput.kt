/*
 * Request payload naming a time range (begin, end) and a type; all three fields are non-null.
 */
package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

data class ObdInput(
        @SerializedName("begin")
        val begin: Long,
        @SerializedName("end")
        val end: Long,
        @SerializedName("type")
        val type: String
)

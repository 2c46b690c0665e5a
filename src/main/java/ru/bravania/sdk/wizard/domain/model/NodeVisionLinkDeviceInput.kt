/*
 * Holds only an IMEI; the 12-character minimum already implies the non-empty check.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeVisionLinkDeviceInput(
        @SerializedName("imei") val imei: String = ""
): Node() {
    override val completed: Boolean
        get() = imei.isNotEmpty() && imei.length >= 12
}

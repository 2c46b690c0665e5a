/*
 * Models a contact read by Gson: id, channel type, value and a numeric confirmation flag.
 */
package ru.bravania.lib.slid.model.contact

import com.google.gson.annotations.SerializedName

data class Contact(@SerializedName("id")
                   val id: Long?,

                   @SerializedName("type")
                   val type: ContactType,

                   @SerializedName("value")
                   val value: String?,

                   @SerializedName("confirmed")
                   val confirmed: Int?) {
    /**
     * True only when confirmed is exactly 1; null or any other number gives false.
     */
    val isConfirmed: Boolean get() = confirmed != null && confirmed == 1
}

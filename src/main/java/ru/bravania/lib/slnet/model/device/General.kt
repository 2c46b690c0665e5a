/*
 * Describes a device's phone number, SIM entries, name, IMEI, firmware version and VIN as parsed
 * from JSON.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a key missing from the JSON leaves it null.
 */
data class General(
    @SerializedName("tel")
    val tel: String? = null,
    @SerializedName("sim_info")
    val simInfo: List<SimInfo>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("imei")
    val imei: String? = null,
    @SerializedName("fw_version")
    val fwVersion: String? = null,
    @SerializedName("vin")
    val vin: String? = null
)

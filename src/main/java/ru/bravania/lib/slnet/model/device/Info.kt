/*
 * Device details as shown to a user: name, phone, SIM entries, VIN with its approval flag,
 * registration plate and category.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * vinApproved is a nullable Boolean, so null means the flag was not sent rather than false.
 */
data class Info(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tel")
    val tel: String? = null,
    @SerializedName("sim_info")
    val simInfo: List<SimInfo>? = null,
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("vin_approved")
    val vinApproved: Boolean? = null,
    @SerializedName("registration_plate")
    val registrationPlate: String? = null,
    @SerializedName("category")
    val category: String? = null
)

/*
 * Gson-mapped installer record holding company and person names. Every field is nullable, so a
 * missing key gives null.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class InstallerResponse(
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("second_name") val secondName: String?,
    @SerializedName("slid_uid") val userId: Long?
)

/*
 * Response model that extends SlnetResponse and carries optional user data parsed from the
 * "user_data" key.
 */
package ru.bravania.lib.slnet.model.agreement

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class AgreementResponse(
    @SerializedName("user_data") val userData: UserData?,
) : SlnetResponse()

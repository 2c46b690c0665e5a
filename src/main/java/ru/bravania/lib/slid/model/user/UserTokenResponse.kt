/*
 * Response envelope implementing SlidResponse, carrying a UserToken under "desc", null when
 * absent.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class UserTokenResponse(
    @SerializedName("desc")
    val userToken: UserToken? = null
) : SlidResponse

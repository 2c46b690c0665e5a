/*
 * Response envelope implementing SlidResponse whose "desc" key holds a User, null when absent.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class UserResponse(
    @SerializedName("desc")
    val user: User? = null
) : SlidResponse

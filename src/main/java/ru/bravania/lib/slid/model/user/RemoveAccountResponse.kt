/*
 * Holds the UserEmail found under the reply's "desc" key, exposed as email and null by default.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class RemoveAccountResponse(
    @SerializedName("desc")
    val email: UserEmail? = null
) : SlidResponse

/*
 * Wraps an Otp under the "desc" key as a SlidResponse; it is null by default.
 */
package ru.bravania.lib.slid.model.user

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class OtpResponse(
    @SerializedName("desc")
    val otp: Otp? = null
) : SlidResponse

/*
 * Wraps one Contact read from the response's "desc" key, as a SlidResponse.
 */
package ru.bravania.lib.slid.model.contact

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slid.model.SlidResponse

data class ContactResponse(
        @SerializedName("desc")
        val contact: Contact?) : SlidResponse
